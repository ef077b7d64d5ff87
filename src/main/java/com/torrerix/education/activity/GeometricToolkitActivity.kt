/*
 * Hosts a calculator for six geometric shapes, opened with a serialized theme object that sets the
 * background image and colours before any other view setup runs. Every edit to the three inputs
 * and the output field is copied into the view model, which holds the text and the chosen shape
 * type, so compute, copy and clear read from the view model rather than from the widgets. Picking
 * a nav entry sets the shape type, and two observers of that type relabel the input boxes and
 * redraw the shape preview. compute checks the inputs, builds a Shape, sends it to the preview and
 * writes the formatted result into the output field.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.GeometricNavAdapter
import com.torrerix.education.data.GeometricNavData
import com.torrerix.education.data.GeometricToolkitViewData
import com.torrerix.education.databinding.EducationActivityGeometricToolkitBinding
import com.torrerix.education.view.GeometricShapeView
import com.torrerix.education.view.GeometricShapeView.Shape
import com.torrerix.education.view.GeometricShapeView.ShapeType
import com.torrerix.education.viewmodel.GeometricToolkitViewModel
import unnamed.StringDecoder
import unnamed.ViewBindingHelper

class GeometricToolkitActivity : BaseActivity<EducationActivityGeometricToolkitBinding>() {
    /**
     * Set only in initView after the null check passes; the early finish path leaves it unset, so
     * nothing after that return may read it.
     */
    private lateinit var viewData: GeometricToolkitViewData
    /**
     * Built in initView and used by the shape type observer, so initView must run before observer,
     * which is the order onViewInflate keeps.
     */
    private lateinit var navAdapter: GeometricNavAdapter
    /**
     * Created through viewModels(), so the typed texts and shape type outlive a configuration
     * change and are copied back into the fields in initView.
     */
    private val viewModel: GeometricToolkitViewModel by viewModels()

    override fun createViewBinding(): EducationActivityGeometricToolkitBinding {
        // The helper receives the activity right after inflation and before the binding is handed
        // to the base class.
        return EducationActivityGeometricToolkitBinding.inflate(layoutInflater).also {
            ViewBindingHelper.onBindingCreated(this)
        }
    }

    /**
     * Order matters: initView creates navAdapter and the text watchers, and the observers
     * registered next depend on both.
     */
    override fun onViewInflate() {
        initView()
        observer()
    }

    private fun initView() {
        // A missing extra ends the activity with a toast instead of running the view setup with no
        // theme.
        val viewData = intent.getSerializableExtra(StringDecoder.decode(""))
        if (viewData == null) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // The cast throws ClassCastException if the extra is some other Serializable type.
        this.viewData = viewData as GeometricToolkitViewData
        with(binding) {
            GlideUtils.loadImage(
                this@GeometricToolkitActivity,
                bg,
                this@GeometricToolkitActivity.viewData.bgImgUrl
            )
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // themeColor must be a valid colour string such as "#RRGGBB".
            val themeColor = Color.parseColor(this@GeometricToolkitActivity.viewData.themeColor)
            geometricShape.setStrokeColor(themeColor)
            // Alpha 22 out of 255 makes the field backgrounds about 9% opaque versions of the
            // theme colour, while the buttons below use it fully opaque.
            inputA.setBackgroundColor(
                ColorUtils.setAlphaComponent(themeColor, 22)
            )
            inputB.setBackgroundColor(
                ColorUtils.setAlphaComponent(themeColor, 22)
            )
            inputC.setBackgroundColor(
                ColorUtils.setAlphaComponent(themeColor, 22)
            )
            output.setBackgroundColor(
                ColorUtils.setAlphaComponent(themeColor, 22)
            )
            compute.setBackgroundColor(themeColor)
            copy.setBackgroundColor(themeColor)
            clear.setBackgroundColor(themeColor)

            navAdapter = GeometricNavAdapter(themeColor)
            // A one-column staggered grid stacks the nav entries vertically.
            startNav.layoutManager =
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            startNav.adapter = navAdapter.apply {
                // The six entries must follow the order of ShapeType's constants, because a click
                // position is used directly as an index into ShapeType.values().
                setList(
                    listOf(
                        GeometricNavData(StringDecoder.decode(""), R.mipmap.education_ic_nav_circle),
                        GeometricNavData(StringDecoder.decode(""), R.mipmap.education_ic_nav_sector),
                        GeometricNavData(StringDecoder.decode(""), R.mipmap.education_ic_nav_triangle),
                        GeometricNavData(StringDecoder.decode(""), R.mipmap.education_ic_nav_ellipse),
                        GeometricNavData(StringDecoder.decode(""), R.mipmap.education_ic_nav_cylinder),
                        GeometricNavData(StringDecoder.decode(""), R.mipmap.education_ic_nav_cone),
                    )
                )
                setOnItemClickListener { _, _, position ->
                    val shapeType = ShapeType.values()[position]
                    // Marks the preview as not initialized before the new type reaches the
                    // observers, so the next setShape starts from a reset view.
                    geometricShape.setInitialized(false)
                    viewModel.setShapeType(shapeType)
                    // Each setText fires that field's watcher, so these four calls also empty the
                    // stored texts in the view model.
                    inputA.setText("")
                    inputB.setText("")
                    inputC.setText("")
                    output.setText("")
                }
            }

            // Copies any text the view model still holds back into the fields; this runs before
            // the watchers are attached, so it does not echo the same text back into the view
            // model.
            inputA.setText(viewModel.inputAText.value)
            inputB.setText(viewModel.inputBText.value)
            inputC.setText(viewModel.inputCText.value)
            // Only onTextChanged does work; it copies the whole current text into the view model
            // on every keystroke, and that stored text is what compute later reads.
            inputA.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setInputAText(s.toString())
                }
            })
            inputB.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setInputBText(s.toString())
                }
            })
            inputC.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setInputCText(s.toString())
                }
            })
            // The output field is mirrored too, because copy reads the result from the view model
            // and never from the widget itself.
            output.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setOutputText(s.toString())
                }
            })

            compute.setOnClickListener {
                compute()
            }
            copy.setOnClickListener {
                copy()
            }
            clear.setOnClickListener {
                clear()
            }
        }
    }

    /**
     * Two observers are registered on the same shape type: the first sets up the input boxes and
     * labels, the second redraws the preview. Both skip a null type.
     */
    private fun observer() {
        viewModel.shapeType.observe(this) { type ->
            if (type == null) {
                return@observe
            }
            // Tells the adapter which entry to mark as the current shape.
            navAdapter.setCurrentShapeType(type)
            // Circle shows only box A; triangle shows all three; sector, ellipse, cylinder and
            // cone show A and B. The when is exhaustive, so a new ShapeType constant needs a
            // branch here.
            when (type) {
                ShapeType.CIRCLE -> {
                    binding.inputBoxA.visibility = View.VISIBLE
                    binding.inputBoxB.visibility = View.GONE
                    binding.inputBoxC.visibility = View.GONE
                    binding.titleA.text = StringDecoder.decode("")
                    binding.titleOutput.text = StringDecoder.decode("")
                }

                ShapeType.SECTOR -> {
                    binding.inputBoxA.visibility = View.VISIBLE
                    binding.inputBoxB.visibility = View.VISIBLE
                    binding.inputBoxC.visibility = View.GONE
                    binding.titleA.text = StringDecoder.decode("")
                    binding.titleB.text = StringDecoder.decode("")
                    binding.titleOutput.text = StringDecoder.decode("")
                }

                ShapeType.TRIANGLE -> {
                    binding.inputBoxA.visibility = View.VISIBLE
                    binding.inputBoxB.visibility = View.VISIBLE
                    binding.inputBoxC.visibility = View.VISIBLE
                    binding.titleA.text = StringDecoder.decode("")
                    binding.titleB.text = StringDecoder.decode("")
                    binding.titleC.text = StringDecoder.decode("")
                    binding.titleOutput.text = StringDecoder.decode("")
                }

                ShapeType.ELLIPSE -> {
                    binding.inputBoxA.visibility = View.VISIBLE
                    binding.inputBoxB.visibility = View.VISIBLE
                    binding.inputBoxC.visibility = View.GONE
                    binding.titleA.text = StringDecoder.decode("")
                    binding.titleB.text = StringDecoder.decode("")
                    binding.titleOutput.text = StringDecoder.decode("")
                }

                ShapeType.CYLINDER -> {
                    binding.inputBoxA.visibility = View.VISIBLE
                    binding.inputBoxB.visibility = View.VISIBLE
                    binding.inputBoxC.visibility = View.GONE
                    binding.titleA.text = StringDecoder.decode("")
                    binding.titleB.text = StringDecoder.decode("")
                    binding.titleOutput.text = StringDecoder.decode("")
                }

                ShapeType.CONE -> {
                    binding.inputBoxA.visibility = View.VISIBLE
                    binding.inputBoxB.visibility = View.VISIBLE
                    binding.inputBoxC.visibility = View.GONE
                    binding.titleA.text = StringDecoder.decode("")
                    binding.titleB.text = StringDecoder.decode("")
                    binding.titleOutput.text = StringDecoder.decode("")
                }
            }
        }
        viewModel.shapeType.observe(this) { type ->
            if (type == null) {
                return@observe
            }
            // Runs on every type change, including the first delivery after registration, so the
            // preview shows a shape built from whatever texts the view model holds.
            initShapeView(type)
        }
    }

    @SuppressLint("DefaultLocale")
    private fun compute() {
        // With no type chosen yet, the circle is assumed, which matches the fallback in clear.
        val shapeType = viewModel.shapeType.value ?: ShapeType.CIRCLE
        val shape = when (shapeType) {
            ShapeType.CIRCLE -> {
                val radiusText = viewModel.inputAText.value
                if (radiusText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val radius = radiusText.toDoubleOrNull()?.takeIf { it > 0.0 }
                if (radius == null) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                Shape.Circle(radius)
            }

            ShapeType.SECTOR -> {
                val radiusText = viewModel.inputAText.value
                if (radiusText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val radius = radiusText.toDoubleOrNull()?.takeIf { it > 0.0 }
                if (radius == null) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val angleText = viewModel.inputBText.value
                if (angleText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val angle = angleText.toDoubleOrNull()?.takeIf { it > 0.0 }
                if (angle == null) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                // Sector takes the angle first and the radius second, the reverse of the input
                // order; initShapeView passes them in the same order.
                Shape.Sector(angle, radius)
            }

            ShapeType.TRIANGLE -> {
                val aText = viewModel.inputAText.value
                if (aText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val a = aText.toDoubleOrNull()?.takeIf { it > 0.0 }
                if (a == null) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val bText = viewModel.inputBText.value
                if (bText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val b = bText.toDoubleOrNull()?.takeIf { it > 0.0 }
                if (b == null) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val cText = viewModel.inputCText.value
                if (cText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val c = cText.toDoubleOrNull()?.takeIf { it > 0.0 }
                if (c == null) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                // Strict inequalities reject degenerate sides: 1, 2, 3 fails because 1 + 2 equals
                // 3, while 3, 4, 5 passes.
                if (!isValidTriangle(a, b, c)) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                Shape.Triangle(a, b, c)
            }

            ShapeType.ELLIPSE -> {
                val semiMajorText = viewModel.inputAText.value
                if (semiMajorText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val semiMajor = semiMajorText.toDoubleOrNull()?.takeIf { it > 0.0 }
                if (semiMajor == null) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val semiMinorText = viewModel.inputBText.value
                if (semiMinorText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val semiMinor = semiMinorText.toDoubleOrNull()?.takeIf { it > 0.0 }
                if (semiMinor == null) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                // Equal axes are refused, so 2 and 2 is rejected. The order of the two axes is not
                // checked, so a semi-major of 2 with a semi-minor of 5 is accepted.
                if (semiMajor == semiMinor) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                Shape.Ellipse(semiMajor, semiMinor)
            }

            ShapeType.CYLINDER -> {
                val radiusText = viewModel.inputAText.value
                if (radiusText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val radius = radiusText.toDoubleOrNull()?.takeIf { it > 0.0 }
                if (radius == null) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val heightText = viewModel.inputBText.value
                if (heightText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val height = heightText.toDoubleOrNull()?.takeIf { it > 0.0 }
                if (height == null) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                Shape.Cylinder(radius, height)
            }

            ShapeType.CONE -> {
                val radiusText = viewModel.inputAText.value
                if (radiusText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val radius = radiusText.toDoubleOrNull()?.takeIf { it > 0.0 }
                if (radius == null) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }

                val heightText = viewModel.inputBText.value
                if (heightText.isNullOrBlank()) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                val height = heightText.toDoubleOrNull()?.takeIf { it > 0.0 }
                if (height == null) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                Shape.Cone(radius, height)
            }
        }

        val computeFormula = getComputeFormula(shapeType)
        // Unlike initShapeView, this call passes true as the second argument of setShape.
        binding.geometricShape.setShape(GeometricShapeView.ShapeInfo(shapeType, shape, computeFormula), true)
        // Writing the result here also fires the output watcher, which stores the text that copy
        // later reads.
        binding.output.setText(String.format(StringDecoder.decode(""), shape.calculate()))
    }

    /**
     * Exhaustive over ShapeType, so a new constant fails to compile until a formula is added; the
     * string is only passed to the preview inside ShapeInfo.
     */
    private fun getComputeFormula(shapeType: ShapeType): String {
        return when (shapeType) {
            ShapeType.CIRCLE -> StringDecoder.decode("")
            ShapeType.SECTOR -> StringDecoder.decode("")
            ShapeType.TRIANGLE -> StringDecoder.decode("")
            ShapeType.ELLIPSE -> StringDecoder.decode("")
            ShapeType.CYLINDER -> StringDecoder.decode("")
            ShapeType.CONE -> StringDecoder.decode("")
        }
    }

    private fun copy() {
        val result = viewModel.outputText.value
        // A blank or never-computed result is reported with a toast and nothing is placed on the
        // clipboard.
        if (result.isNullOrBlank()) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return
        }
        // Any exception from getting the service, from the cast or from setting the clip is
        // caught; its stack trace is printed and a failure toast is shown instead of crashing the
        // activity.
        try {
            val clipboardManager =
                getSystemService(StringDecoder.decode("")) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), result))
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Clearing the three inputs fires their watchers, which reset the stored texts in the view
     * model before the preview is rebuilt.
     */
    private fun clear() {
        binding.inputA.setText("")
        binding.inputB.setText("")
        binding.inputC.setText("")
        binding.geometricShape.setInitialized(false)
        binding.output.setText("")
        // The rebuild reads those stored texts, so with empty fields every dimension falls back to
        // 0.0 and the preview shows an empty shape of the current type.
        initShapeView(viewModel.shapeType.value ?: ShapeType.CIRCLE)
    }

    /**
     * Builds a preview shape with no validation: text that is null or does not parse becomes 0.0,
     * while a negative value such as "-3" passes through as -3.0. Only compute enforces positive
     * inputs.
     */
    private fun initShapeView(shapeType: ShapeType) {
        val shape = when (shapeType) {
            ShapeType.CIRCLE -> {
                Shape.Circle(
                    viewModel.inputAText.value?.toDoubleOrNull() ?: 0.0
                )
            }

            ShapeType.SECTOR -> {
                // Argument order is angle from box B and then radius from box A, the same order
                // compute uses.
                Shape.Sector(
                    viewModel.inputBText.value?.toDoubleOrNull() ?: 0.0,
                    viewModel.inputAText.value?.toDoubleOrNull() ?: 0.0
                )
            }

            ShapeType.TRIANGLE -> {
                Shape.Triangle(
                    viewModel.inputAText.value?.toDoubleOrNull() ?: 0.0,
                    viewModel.inputBText.value?.toDoubleOrNull() ?: 0.0,
                    viewModel.inputCText.value?.toDoubleOrNull() ?: 0.0
                )
            }

            ShapeType.ELLIPSE -> {
                Shape.Ellipse(
                    viewModel.inputAText.value?.toDoubleOrNull() ?: 0.0,
                    viewModel.inputBText.value?.toDoubleOrNull() ?: 0.0
                )
            }

            ShapeType.CYLINDER -> {
                Shape.Cylinder(
                    viewModel.inputAText.value?.toDoubleOrNull() ?: 0.0,
                    viewModel.inputBText.value?.toDoubleOrNull() ?: 0.0
                )
            }

            ShapeType.CONE -> {
                Shape.Cone(
                    viewModel.inputAText.value?.toDoubleOrNull() ?: 0.0,
                    viewModel.inputBText.value?.toDoubleOrNull() ?: 0.0
                )
            }
        }
        val computeFormula = getComputeFormula(shapeType)
        binding.geometricShape.setShape(GeometricShapeView.ShapeInfo(shapeType, shape, computeFormula))
    }

    /**
     * compute has already made every side positive, so only the three triangle inequalities can
     * fail when it calls this.
     */
    private fun isValidTriangle(a: Double, b: Double, c: Double): Boolean {
        return a > 0 && b > 0 && c > 0 &&
                a + b > c && a + c > b && b + c > a
    }


}
