// Small replacement of a SeekBar compatibility library for this project.
package app.minimize.com.seek_bar_compat

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/** A plain SeekBar usable from XML layouts. */
class SeekBarCompat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs)
