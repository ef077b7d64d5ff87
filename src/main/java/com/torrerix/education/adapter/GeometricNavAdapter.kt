/*
 * Shows the shape list and highlights the row whose position equals the chosen ShapeType's
 * ordinal, so the list must be in enum order. Choosing a shape rebinds every row, which clears the
 * old highlight.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.GeometricNavData
import com.torrerix.education.view.GeometricShapeView.ShapeType

class GeometricNavAdapter(private val themeColor: Int) :
    BaseQuickAdapter<GeometricNavData, BaseViewHolder>(R.layout.education_item_geometric_nav) {
    private var currentPosition = ShapeType.CIRCLE.ordinal

    fun setCurrentShapeType(type: ShapeType) {
        currentPosition = type.ordinal
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: GeometricNavData) {
        // The row's layoutPosition decides the highlight, not the item it holds.
        val current = holder.layoutPosition == currentPosition
        holder.setImageResource(R.id.icon, item.icon)
            .setText(R.id.name, item.name)
            .setTextColor(R.id.name, if (current) themeColor else Color.DKGRAY)
        // An alpha of 40 out of 255 tints the row faintly: theme colour 0xFF3F51B5 becomes
        // 0x283F51B5.
        holder.itemView.setBackgroundColor(
            if (current) ColorUtils.setAlphaComponent(themeColor, 40) else Color.TRANSPARENT
        )
    }
}
