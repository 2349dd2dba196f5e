/*
 * Keeps the searched words in private preferences as one newline-joined string and shows each word
 * as a padded label in this layout. The list is read once at construction. Every add or clear
 * rewrites the stored string and rebuilds all labels.
 */
package com.store.comic.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** The searched words, newest first, one label each; kept in the app's preferences. */
class HistoryView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val prefs = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)
    /**
     * Empty pieces are dropped, so a missing or empty stored value gives an empty list.
     */
    val words = prefs.getString(KEY, "")!!.split('\n').filter { it.isNotEmpty() }.toMutableList()

    init {
        showWords()
    }

    /** Puts word first, once. */
    fun add(word: String) {
        words.remove(word)
        words.add(0, word)
        save()
    }

    fun clear() {
        words.clear()
        save()
    }

    private fun save() {
        prefs.edit().putString(KEY, words.joinToString("\n")).apply()
        showWords()
    }

    private fun showWords() {
        removeAllViews()
        words.forEach { word -> addView(TextView(context).apply { text = word; setPadding(0, 0, 24, 0) }) }
    }

    private companion object {
        const val KEY = "words"
    }
}
