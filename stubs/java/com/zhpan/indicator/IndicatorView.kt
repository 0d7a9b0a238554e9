// Small replacement of a page indicator library for this project.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A row of dots, one per page; the current page's dot uses the checked colour. */
class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var normalColor = Color.LTGRAY
    private var checkedColor = Color.DKGRAY
    private var pageCount = 0
    private var current = 0

    fun setSliderColor(normalColor: Int, checkedColor: Int) {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
        invalidate()
    }

    fun setPageCount(count: Int) {
        pageCount = count
        if (current >= count) current = 0
        requestLayout()
        invalidate()
    }

    fun setCurrentPage(position: Int) {
        current = position
        invalidate()
    }

    fun setIndicatorHeight(height: Int) {
        layoutParams?.let {
            it.height = height
            layoutParams = it
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each dot is fixed at 6dp with equal gaps, and no XML attributes are read, whereas the
        // library takes slider radius, gap and style from its attributes or setters.
        val dot = (6 * resources.displayMetrics.density).toInt()
        val wanted = if (pageCount > 0) dot * (2 * pageCount - 1) else 0
        setMeasuredDimension(
            resolveSize(wanted + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dot + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount <= 0) return
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        // Dots and gaps share the width equally, no taller than the view.
        val d = minOf(h, w / (2 * pageCount - 1))
        val start = paddingLeft + (w - d * (2 * pageCount - 1)) / 2 + d / 2
        val cy = paddingTop + h / 2
        for (i in 0 until pageCount) {
            paint.color = if (i == current) checkedColor else normalColor
            canvas.drawCircle(start + i * 2 * d, cy, d / 2, paint)
        }
    }
}
