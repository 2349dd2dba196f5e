/*
 * Cycles a text view through a fixed list of entries, read once from android:entries when the view
 * is built. A timer thread runs TextSwitchTask, which posts showNext to the view's thread.
 * stopSwitch ends the timer and marks the next switch to resume at pausedIndex.
 */
package app.comic.main.mvp.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Timer
import java.util.TimerTask

/**
 * Shows its android:entries one at a time; the screen's [timer] runs a [TextSwitchTask] to move on.
 * After [stopSwitch] the next switch shows the entry at [pausedIndex] again.
 */
class TextSwitchView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    var timer: Timer? = null
    var timerTask: TextSwitchTask? = null
    var pausedIndex = 0
    private val texts: Array<CharSequence> = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.entries))
        .run { (getTextArray(0) ?: emptyArray()).also { recycle() } }
    private var index = 0
    private var resuming = true

    fun currentIndex() = index

    fun showNext() {
        if (texts.isEmpty()) return
        // With three entries, index 2 moves to 0. The first call after creation or after
        // stopSwitch shows pausedIndex instead, which is also taken modulo the entry count.
        index = (if (resuming) pausedIndex else index + 1) % texts.size
        resuming = false
        text = texts[index]
    }

    /** Cancels the timer and drops it with its task: a cancelled timer cannot be scheduled again. */
    fun stopSwitch() {
        timer?.cancel()
        timer = null
        timerTask = null
        resuming = true
    }
}

/** One switch of the view, run on the timer's thread and handed to the view's thread. */
class TextSwitchTask(private val view: TextSwitchView) : TimerTask() {
    override fun run() {
        view.post { view.showNext() }
    }
}
