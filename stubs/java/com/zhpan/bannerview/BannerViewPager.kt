// Small replacement of a ViewPager2 banner library for this project.
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.indicator.IndicatorView

/**
 * A ViewPager2 banner. Configure with the chained setters, then call [create] with the data.
 * Auto play is off unless [setAutoPlay] turns it on; looping only makes auto play wrap around.
 */
class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val pager = ViewPager2(context)
    private val data = ArrayList<T>()
    private var bannerAdapter: BaseBannerAdapter<T>? = null
    private var indicator: IndicatorView? = null
    private var normalColor = Color.LTGRAY
    private var checkedColor = Color.DKGRAY
    private var indicatorHeight = 0
    private var canLoop = false
    private var autoPlay = false
    private val interval = 3000L

    /**
     * The step keeps firing on schedule even while the user drags. The library's BannerViewPager
     * stops its loop on touch down and starts it again on release.
     */
    private val autoStep = object : Runnable {
        override fun run() {
            val count = data.size
            if (!autoPlay || count < 2) return
            val next = pager.currentItem + 1
            // With canLoop set, only auto play wraps here, jumping from the last page to the first
            // without animation. The library lays the pages out over a much larger item count, so
            // manual swipes also wrap in both directions.
            if (next < count) pager.currentItem = next
            else if (canLoop) pager.setCurrentItem(0, false)
            else return
            postDelayed(this, interval)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.offscreenPageLimit = 1
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.setCurrentPage(position)
            }
        })
    }

    private val innerRecyclerView: RecyclerView?
        get() = pager.getChildAt(0) as? RecyclerView

    fun setIndicatorView(view: IndicatorView): BannerViewPager<T> = apply {
        indicator = view
        view.setSliderColor(normalColor, checkedColor)
        if (indicatorHeight > 0) view.setIndicatorHeight(indicatorHeight)
        view.setPageCount(data.size)
        view.setCurrentPage(pager.currentItem)
    }

    fun setIndicatorSliderColor(normalColor: Int, checkedColor: Int): BannerViewPager<T> = apply {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
        indicator?.setSliderColor(normalColor, checkedColor)
    }

    fun setIndicatorHeight(height: Int): BannerViewPager<T> = apply {
        indicatorHeight = height
        if (height > 0) indicator?.setIndicatorHeight(height)
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>): BannerViewPager<T> = apply { bannerAdapter = adapter }

    fun setCanLoop(canLoop: Boolean): BannerViewPager<T> = apply { this.canLoop = canLoop }

    fun setAutoPlay(autoPlay: Boolean): BannerViewPager<T> = apply {
        this.autoPlay = autoPlay
        restartAutoPlay()
    }

    /** Leaves [revealWidth] pixels on each side so the neighbouring pages show. */
    fun setRevealWidth(revealWidth: Int): BannerViewPager<T> = apply {
        innerRecyclerView?.let {
            it.setPadding(revealWidth, 0, revealWidth, 0)
            it.clipToPadding = false
        }
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback): BannerViewPager<T> = apply {
        pager.registerOnPageChangeCallback(callback)
    }

    /** Sets the pages' data and shows them with the adapter given to [setAdapter]. */
    fun create(list: List<T>) {
        data.clear()
        data.addAll(list)
        val banner = bannerAdapter ?: throw IllegalStateException("setAdapter must be called before create")
        val pages = PageAdapter(banner, data)
        banner.attached = pages
        banner.attachedView = innerRecyclerView
        pager.adapter = pages
        indicator?.setPageCount(data.size)
        indicator?.setCurrentPage(pager.currentItem)
        restartAutoPlay()
    }

    /** Moves to page [item] (with animation); ignored when out of range or already there. */
    fun setCurrentItem(item: Int) {
        if (item < 0 || item >= data.size || item == pager.currentItem) return
        pager.setCurrentItem(item, true)
    }

    private fun restartAutoPlay() {
        removeCallbacks(autoStep)
        if (autoPlay && isAttachedToWindow) postDelayed(autoStep, interval)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAutoPlay()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoStep)
        super.onDetachedFromWindow()
    }

    /** RecyclerView adapter behind the pager; each page is wrapped to fill the pager. */
    private class PageAdapter<T>(private val banner: BaseBannerAdapter<T>, private val items: List<T>) :
        RecyclerView.Adapter<BaseViewHolder<T>>() {

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int = banner.getItemViewType(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
            // ViewPager2 needs pages that match its size; the layout keeps its own size inside.
            val page = FrameLayout(parent.context)
            page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            LayoutInflater.from(parent.context).inflate(banner.getLayoutId(viewType), page, true)
            return BaseViewHolder(page)
        }

        override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
            banner.bindData(holder, items[position], position, items.size)
        }
    }
}
