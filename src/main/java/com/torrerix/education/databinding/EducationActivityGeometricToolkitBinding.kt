/*
 * A hand-written view binding for the geometric toolkit screen. inflate builds the FrameLayout
 * root without a parent. The constructor then looks up every named child once, in declaration
 * order, so later reads cost nothing.
 */
package com.torrerix.education.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torrerix.education.R
import com.torrerix.education.view.GeometricShapeView

/** The view binding of layout education_activity_geometric_toolkit. */
class EducationActivityGeometricToolkitBinding private constructor(private val rootView: FrameLayout) :
    ViewBinding {
    /**
     * Each lookup is cast to its declared type when the binding is built. A layout view of another
     * type therefore fails here rather than on first use.
     */
    val bg: ImageView = find(R.id.bg)
    val geometricShape: GeometricShapeView = find(R.id.geometric_shape)
    val startNav: RecyclerView = find(R.id.start_nav)
    val inputBoxA: LinearLayout = find(R.id.input_box_a)
    val inputBoxB: LinearLayout = find(R.id.input_box_b)
    val inputBoxC: LinearLayout = find(R.id.input_box_c)
    val titleA: TextView = find(R.id.title_a)
    val titleB: TextView = find(R.id.title_b)
    val titleC: TextView = find(R.id.title_c)
    val inputA: EditText = find(R.id.input_a)
    val inputB: EditText = find(R.id.input_b)
    val inputC: EditText = find(R.id.input_c)
    val titleOutput: TextView = find(R.id.title_output)
    val output: EditText = find(R.id.output)
    val compute: Button = find(R.id.compute)
    val copy: Button = find(R.id.copy)
    val clear: Button = find(R.id.clear)

    /**
     * T is inferred from the declared type of each property.
     */
    private fun <T : View> find(id: Int): T = rootView.findViewById(id)

    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * With a null parent and attach set to false, the root gets no parent layout params. The
         * cast requires the layout's root to be a FrameLayout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EducationActivityGeometricToolkitBinding =
            EducationActivityGeometricToolkitBinding(
                inflater.inflate(R.layout.education_activity_geometric_toolkit, null, false) as FrameLayout
            )
    }
}
