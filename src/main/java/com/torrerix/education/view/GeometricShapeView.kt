/*
 * Draws the current ShapeInfo's shape as an outline centred in the view. When showResult is set,
 * it also draws two text lines at the top left: the formula and the calculate() value to two
 * decimals. The outline depends only on the view's size and the kind of shape, apart from a
 * sector's angle. setShape sets the info and the flag together, while setInitialized sets only the
 * flag. Each of them invalidates the view so that onDraw runs again.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sqrt

/** Draws the outline of a shape and, once it is computed, its formula and value. */
class GeometricShapeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    View(context, attributeSet) {

    /**
     * The order matters: the nav adapter matches row positions to these ordinals.
     */
    enum class ShapeType { CIRCLE, SECTOR, TRIANGLE, ELLIPSE, CYLINDER, CONE }

    sealed class Shape {
        /** The area, or the volume of a solid. */
        abstract fun calculate(): Double

        data class Circle(val radius: Double) : Shape() {
            /**
             * A radius of 2 gives 4π ≈ 12.57.
             */
            override fun calculate() = PI * radius * radius
        }

        /** [angle] in degrees. */
        data class Sector(val angle: Double, val radius: Double) : Shape() {
            /**
             * A 90° sector of radius 2 is a quarter of 4π, that is π ≈ 3.14.
             */
            override fun calculate() = angle / 360 * PI * radius * radius
        }

        data class Triangle(val a: Double, val b: Double, val c: Double) : Shape() {
            override fun calculate(): Double {
                // Heron's formula: sides 3, 4 and 5 give s = 6 and √(6·3·2·1) = 6. Sides that
                // break the triangle inequality, such as 1, 2 and 5, make the product negative and
                // the result NaN.
                val s = (a + b + c) / 2
                return sqrt(s * (s - a) * (s - b) * (s - c))
            }
        }

        data class Ellipse(val semiMajor: Double, val semiMinor: Double) : Shape() {
            override fun calculate() = PI * semiMajor * semiMinor
        }

        data class Cylinder(val radius: Double, val height: Double) : Shape() {
            override fun calculate() = PI * radius * radius * height
        }

        data class Cone(val radius: Double, val height: Double) : Shape() {
            /**
             * A third of the cylinder with the same radius and height: 2 and 3 give 4π.
             */
            override fun calculate() = PI * radius * radius * height / 3
        }
    }

    data class ShapeInfo(val shapeType: ShapeType, val shape: Shape, val computeFormula: String)

    private val density = resources.displayMetrics.density
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // 3dp, so at density 2 the outline is 6px wide.
        strokeWidth = 3 * density
        color = Color.BLACK
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 16 * density
    }
    private var showResult = false

    var shapeInfo: ShapeInfo? = null
        private set

    fun setStrokeColor(color: Int) {
        strokePaint.color = color
        invalidate()
    }

    /** False drops a shown result. */
    fun setInitialized(initialized: Boolean) {
        showResult = initialized
        invalidate()
    }

    /** Shows [info]'s shape, with its formula and computed value when [computed]. */
    fun setShape(info: ShapeInfo, computed: Boolean = false) {
        shapeInfo = info
        showResult = computed
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val info = shapeInfo ?: return
        // A 1000×600 view gives r = 180 around the centre (500, 300).
        val r = min(width, height) * 0.3f
        val cx = width / 2f
        val cy = height / 2f
        when (val shape = info.shape) {
            is Shape.Circle -> canvas.drawCircle(cx, cy, r, strokePaint)
            is Shape.Sector -> {
                // An angle of zero or less draws a default 90° wedge, and anything over 360 is
                // capped at a full turn.
                val sweep = if (shape.angle > 0) min(shape.angle, 360.0).toFloat() else 90f
                // A start of -90 begins at twelve o'clock and sweeps clockwise; true joins the arc
                // to the centre.
                canvas.drawArc(RectF(cx - r, cy - r, cx + r, cy + r), -90f, sweep, true, strokePaint)
            }
            is Shape.Triangle -> canvas.drawPath(Path().apply {
                moveTo(cx, cy - r)
                lineTo(cx + r, cy + r)
                lineTo(cx - r, cy + r)
                close()
            }, strokePaint)
            is Shape.Ellipse -> canvas.drawOval(RectF(cx - r, cy - r / 2, cx + r, cy + r / 2), strokePaint)
            is Shape.Cylinder -> {
                // The top and bottom caps are ovals r/2 high, centred at cy − r and cy + r, joined
                // by two vertical sides.
                canvas.drawOval(RectF(cx - r, cy - r - r / 4, cx + r, cy - r + r / 4), strokePaint)
                canvas.drawOval(RectF(cx - r, cy + r - r / 4, cx + r, cy + r + r / 4), strokePaint)
                canvas.drawLine(cx - r, cy - r, cx - r, cy + r, strokePaint)
                canvas.drawLine(cx + r, cy - r, cx + r, cy + r, strokePaint)
            }
            is Shape.Cone -> {
                canvas.drawOval(RectF(cx - r, cy + r - r / 4, cx + r, cy + r + r / 4), strokePaint)
                // The apex is at the top centre, with sides running down to the ends of the base
                // oval.
                canvas.drawLine(cx, cy - r, cx - r, cy + r, strokePaint)
                canvas.drawLine(cx, cy - r, cx + r, cy + r, strokePaint)
            }
        }
        if (showResult) {
            // The baselines sit at textSize + 8dp and 2·textSize + 12dp, which at density 2 is
            // 48px and 88px.
            canvas.drawText(info.computeFormula, 8 * density, textPaint.textSize + 8 * density, textPaint)
            canvas.drawText("%.2f".format(info.shape.calculate()), 8 * density, 2 * textPaint.textSize + 12 * density, textPaint)
        }
    }
}
