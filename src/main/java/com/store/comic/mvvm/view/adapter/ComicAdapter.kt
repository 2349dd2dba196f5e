/*
 * Shows each Comic as one row: inflate builds a LinearItemBinding from the item_comic layout, and
 * bind writes the item's title into its text view, ignoring position.
 */
package com.store.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.LinearItemBinding
import com.app.common.base.BaseBindingAdapter
import com.store.comic.R
import com.store.comic.mvvm.model.bean.Comic

/** Comic rows (title) of a comic list. */
class ComicAdapter(context: Context) : BaseBindingAdapter<LinearItemBinding, Comic>(context) {
    /**
     * Inflates with attachToRoot false, so the list rather than the inflater adds the row to
     * parent.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): LinearItemBinding =
        LinearItemBinding.bind(inflater.inflate(R.layout.item_comic, parent, false))

    override fun bind(binding: LinearItemBinding, item: Comic, position: Int) {
        binding.textView.text = item.title
    }
}
