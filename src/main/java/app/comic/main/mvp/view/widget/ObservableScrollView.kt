/*
 * Turns the view's single scroll-listener slot into a list. Handlers go into
 * scrollChangeListeners, because calling setOnScrollChangeListener again would replace the
 * fan-out.
 */
package app.comic.main.mvp.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** A NestedScrollView that tells every listener in [scrollChangeListeners] of each scroll. */
class ObservableScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    val scrollChangeListeners = ArrayList<OnScrollChangeListener>()

    init {
        setOnScrollChangeListener(OnScrollChangeListener { v, x, y, oldX, oldY ->
            scrollChangeListeners.forEach { it.onScrollChange(v, x, y, oldX, oldY) }
        })
    }
}
