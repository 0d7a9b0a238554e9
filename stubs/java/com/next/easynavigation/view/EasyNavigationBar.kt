// Small replacement of a bottom navigation bar library for this project.
package com.next.easynavigation.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A fragment container above a row of tabs (icon + title). Configure with the chained setters,
 * then call [build]; tapping a tab calls [selectTab].
 */
class EasyNavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val container = FrameLayout(context)
    private val tabBar = LinearLayout(context)
    private var titles: Array<String> = emptyArray()
    private var normalIcons = IntArray(0)
    private var selectIcons = IntArray(0)
    private var fragments: List<Fragment> = emptyList()
    private var manager: FragmentManager? = null
    private val tabIcons = ArrayList<ImageView>()
    private val tabTexts = ArrayList<TextView>()

    /** Index of the selected tab. */
    var currentPosition = 0
        private set

    init {
        orientation = VERTICAL
        // A fixed id so fragments restored by the FragmentManager find their container again.
        container.id = CONTAINER_ID
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        tabBar.orientation = HORIZONTAL
        tabBar.setBackgroundColor(Color.WHITE)
        val pad = dp(4f)
        tabBar.setPadding(0, pad, 0, pad)
        addView(tabBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun titleItems(titles: Array<String>): EasyNavigationBar = apply { this.titles = titles }

    fun normalIconItems(icons: IntArray): EasyNavigationBar = apply { normalIcons = icons }

    fun selectIconItems(icons: IntArray): EasyNavigationBar = apply { selectIcons = icons }

    fun fragmentList(list: List<Fragment>): EasyNavigationBar = apply { fragments = list }

    fun fragmentManager(fm: FragmentManager): EasyNavigationBar = apply { manager = fm }

    /** Creates the tabs, adds every fragment to the container and shows the first one. */
    fun build(): EasyNavigationBar {
        tabBar.removeAllViews()
        tabIcons.clear()
        tabTexts.clear()
        val count = maxOf(titles.size, fragments.size)
        for (i in 0 until count) {
            val tab = LinearLayout(context)
            tab.orientation = VERTICAL
            tab.gravity = Gravity.CENTER
            val icon = ImageView(context)
            // The icon is fixed at 24dp and the title at 12sp here, whereas the library lets the
            // caller set tab icon and text sizes through its chained setters.
            tab.addView(icon, LayoutParams(dp(24f), dp(24f)))
            val text = TextView(context)
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            text.text = titles.getOrNull(i) ?: ""
            tab.addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            tab.setOnClickListener { selectTab(i) }
            tabBar.addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            tabIcons.add(icon)
            tabTexts.add(text)
        }
        val fm = manager
        if (fm != null && fragments.isNotEmpty()) {
            val tx = fm.beginTransaction()
            // Drop fragments left from an earlier build or restored after recreation.
            for (old in fm.fragments) {
                if (old.tag?.startsWith(TAG_PREFIX) == true && old !in fragments) tx.remove(old)
            }
            fragments.forEachIndexed { i, f ->
                if (!f.isAdded) tx.add(CONTAINER_ID, f, TAG_PREFIX + i)
                if (i == 0) tx.show(f) else tx.hide(f)
            }
            tx.commitAllowingStateLoss()
        }
        currentPosition = 0
        updateTabs()
        return this
    }

    /** Shows the fragment at [index], hides the others and highlights its tab. */
    fun selectTab(index: Int) {
        if (index < 0 || index >= maxOf(titles.size, fragments.size)) return
        currentPosition = index
        val fm = manager
        if (fm != null && index < fragments.size) {
            val tx = fm.beginTransaction()
            fragments.forEachIndexed { i, f -> if (i == index) tx.show(f) else tx.hide(f) }
            tx.commitAllowingStateLoss()
        }
        updateTabs()
    }

    private fun updateTabs() {
        for (i in tabIcons.indices) {
            val selected = i == currentPosition
            val res = (if (selected) selectIcons else normalIcons).getOrNull(i)
            if (res != null && res != 0) tabIcons[i].setImageResource(res) else tabIcons[i].setImageDrawable(null)
            tabTexts[i].setTextColor(if (selected) SELECTED_COLOR else NORMAL_COLOR)
        }
    }

    private fun dp(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    private companion object {
        const val CONTAINER_ID = 0x00EA0B01
        const val TAG_PREFIX = "easy_nav_"
        // Both title colours are fixed here, whereas the library takes them from its
        // normalTextColor and selectTextColor setters.
        val SELECTED_COLOR = Color.parseColor("#5A47F8")
        val NORMAL_COLOR = Color.parseColor("#999999")
    }
}
