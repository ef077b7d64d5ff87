/*
 * Robolectric tests of the geometric toolkit screen, driven through its binding. open starts the
 * activity with a GeometricToolkitViewData extra, and tap selects a shape by clicking its nav row.
 * type fills the three inputs, and drawnTexts captures the text that GeometricShapeView paints.
 * The tests check visible state, toasts and the shape the view holds, and the last test checks the
 * area and volume formulas directly.
 */
package com.torrerix.education

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bumptech.glide.request.Request
import com.torrerix.education.activity.GeometricToolkitActivity
import com.torrerix.education.data.GeometricToolkitViewData
import com.torrerix.education.databinding.EducationActivityGeometricToolkitBinding
import com.torrerix.education.view.GeometricShapeView
import com.torrerix.education.view.GeometricShapeView.Shape
import com.torrerix.education.view.GeometricShapeView.ShapeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.StringDecoder
import kotlin.math.PI

@RunWith(RobolectricTestRunner::class)
class GeometricToolkitActivityTest {
    /**
     * The same colour as the viewData string, for comparing against view colours.
     */
    private val theme = Color.parseColor("#3F51B5")
    private lateinit var activity: GeometricToolkitActivity

    private fun intent() = Intent(RuntimeEnvironment.getApplication(), GeometricToolkitActivity::class.java)

    private fun open(): EducationActivityGeometricToolkitBinding {
        // The background load only needs to start: the test checks for the request, not the image.
        val viewData = GeometricToolkitViewData("http://localhost:1/bg.png", "#3F51B5")
        // setup drives create, start and resume before the binding is read.
        activity = Robolectric.buildActivity(
            GeometricToolkitActivity::class.java, intent().putExtra(StringDecoder.decode(""), viewData)
        ).setup().get()
        return activity.binding
    }

    /**
     * Runs pending main-looper tasks, such as RecyclerView layout passes.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun EducationActivityGeometricToolkitBinding.tap(type: ShapeType) {
        // Scrolling first ensures that the row's view holder exists before it is clicked.
        startNav.scrollToPosition(type.ordinal)
        idle()
        startNav.findViewHolderForAdapterPosition(type.ordinal)!!.itemView.performClick()
        idle()
    }

    /**
     * The empty defaults clear B and C, so stale values never carry over between cases.
     */
    private fun EducationActivityGeometricToolkitBinding.type(a: String, b: String = "", c: String = "") {
        inputA.setText(a)
        inputB.setText(b)
        inputC.setText(c)
    }

    private fun GeometricShapeView.drawnTexts(): List<String> {
        // A bare Canvas: Robolectric's shadow records the draw calls instead of pixels.
        val canvas = Canvas()
        draw(canvas)
        val shadow = shadowOf(canvas)
        // Only drawText calls are listed, so an empty list means no result lines were drawn.
        return (0 until shadow.textHistoryCount).map { shadow.getDrawnTextEvent(it).text }
    }

    private fun EducationActivityGeometricToolkitBinding.navName(position: Int) =
        startNav.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.name)

    @Test
    fun opensWithBackgroundThemeAndShapeList() {
        val binding = open()
        // Glide stores its request in this tag once a load into bg has started.
        assertTrue(binding.bg.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) is Request)
        assertEquals(theme, (binding.compute.background as ColorDrawable).color)
        // One row for each ShapeType.
        assertEquals(6, binding.startNav.adapter!!.itemCount)
        // Row 0 is CIRCLE, the initial shape, so it carries the theme colour.
        assertEquals(theme, binding.navName(0).currentTextColor)
        assertEquals(ShapeType.CIRCLE, binding.geometricShape.shapeInfo!!.shapeType)
        // A circle needs only input A.
        assertEquals(View.GONE, binding.inputBoxB.visibility)
    }

    @Test
    fun opensWithoutExtraToastsAndFinishes() {
        // Create only: without the extra, the activity is expected to show one toast and finish.
        val controller = Robolectric.buildActivity(GeometricToolkitActivity::class.java, intent()).create()
        assertTrue(controller.get().isFinishing)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun switchingShapeMarksItClearsInputsAndShowsItsBoxes() {
        val binding = open()
        binding.tap(ShapeType.TRIANGLE)
        // TRIANGLE is ordinal 2.
        assertEquals(theme, binding.navName(2).currentTextColor)
        assertTrue(binding.navName(0).currentTextColor != theme)
        // A triangle uses all three inputs.
        assertEquals(View.VISIBLE, binding.inputBoxC.visibility)
        binding.type("2", "90", "3")
        binding.tap(ShapeType.SECTOR)
        // Switching the shape empties the inputs.
        assertEquals("", binding.inputA.text.toString())
        assertEquals(View.VISIBLE, binding.inputBoxB.visibility)
        assertEquals(View.GONE, binding.inputBoxC.visibility)
        // drawn from the inputs that were there: radius in A, angle in B
        assertEquals(Shape.Sector(90.0, 2.0), binding.geometricShape.shapeInfo!!.shape)
        binding.tap(ShapeType.CIRCLE)
        assertEquals(View.GONE, binding.inputBoxB.visibility)
    }

    @Test
    fun computeShowsTheShapeWithItsValue() {
        val binding = open()
        binding.type("2")
        binding.compute.performClick()
        assertEquals(Shape.Circle(2.0), binding.geometricShape.shapeInfo!!.shape)
        // π·2² = 12.566…, printed as 12.57.
        assertTrue("12.57" in binding.geometricShape.drawnTexts())
        binding.tap(ShapeType.SECTOR)
        binding.type("2", "90")
        binding.compute.performClick()
        assertEquals(Shape.Sector(90.0, 2.0), binding.geometricShape.shapeInfo!!.shape)
        // 90/360 · π · 2² = π, printed as 3.14.
        assertTrue("3.14" in binding.geometricShape.drawnTexts())
        // Valid inputs never show a toast.
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun computeRefusesBadInputWithAToast() {
        val binding = open()
        // Each case should fail validation. The cases are a blank, a non-numeric and a negative
        // radius, a missing angle, sides 1, 2 and 5 that form no triangle, equal ellipse axes and
        // a zero cone height.
        val cases = listOf(
            ShapeType.CIRCLE to listOf(" "),
            ShapeType.CIRCLE to listOf("abc"),
            ShapeType.CIRCLE to listOf("-1"),
            ShapeType.SECTOR to listOf("2", ""),
            ShapeType.TRIANGLE to listOf("1", "2", "5"),
            ShapeType.ELLIPSE to listOf("3", "3"),
            ShapeType.CONE to listOf("3", "0"),
        )
        cases.forEachIndexed { index, (type, inputs) ->
            binding.tap(type)
            // Missing entries become empty strings.
            binding.type(inputs[0], inputs.getOrElse(1) { "" }, inputs.getOrElse(2) { "" })
            binding.compute.performClick()
            // The toast count grows by one per case, and the assertion message names the failing
            // case.
            assertEquals("$type $inputs", index + 1, ShadowToast.shownToastCount())
            // A refused compute must draw no result lines.
            assertTrue("$type $inputs", binding.geometricShape.drawnTexts().isEmpty())
        }
    }

    @Test
    fun copyNeedsAnOutputAndEndsInTheCodesErrorToast() {
        val binding = open()
        // An empty output shows a toast instead of copying.
        binding.copy.performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        binding.output.setText("12.57")
        binding.copy.performClick()
        // With an output, the copy still ends in a toast and leaves no clip.
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(activity.getSystemService(ClipboardManager::class.java).hasPrimaryClip())
    }

    @Test
    fun clearEmptiesInputsAndDropsTheResult() {
        val binding = open()
        binding.tap(ShapeType.CYLINDER)
        binding.type("1", "2")
        binding.compute.performClick()
        // A computed cylinder draws its result lines.
        assertTrue(binding.geometricShape.drawnTexts().isNotEmpty())
        binding.clear.performClick()
        assertEquals("", binding.inputA.text.toString())
        assertEquals("", binding.inputB.text.toString())
        // Clear leaves a cylinder of zeros, drawn without a result.
        assertEquals(Shape.Cylinder(0.0, 0.0), binding.geometricShape.shapeInfo!!.shape)
        assertTrue(binding.geometricShape.drawnTexts().isEmpty())
    }

    @Test
    fun calculateGivesAreaOrVolume() {
        // π·3² = 9π.
        assertEquals(9 * PI, Shape.Circle(3.0).calculate(), 1e-9)
        assertEquals(PI, Shape.Sector(90.0, 2.0).calculate(), 1e-9)
        // Heron's formula with s = 6: √(6·3·2·1) = 6.
        assertEquals(6.0, Shape.Triangle(3.0, 4.0, 5.0).calculate(), 1e-9)
        // π·3·2 = 6π.
        assertEquals(6 * PI, Shape.Ellipse(3.0, 2.0).calculate(), 1e-9)
        // π·2²·3 = 12π.
        assertEquals(12 * PI, Shape.Cylinder(2.0, 3.0).calculate(), 1e-9)
        // 12π / 3 = 4π.
        assertEquals(4 * PI, Shape.Cone(2.0, 3.0).calculate(), 1e-9)
    }
}
