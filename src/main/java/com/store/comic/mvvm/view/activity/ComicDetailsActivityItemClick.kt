/*
 * Handles a tap on a comic list item by opening the comic details screen, passing the tapped
 * comic's id in a fresh bundle under the key "id".
 */
package com.store.comic.mvvm.view.activity

import android.os.Bundle
import android.view.View
import com.app.common.base.BaseBindingAdapter
import app.prefs.json.ActivityRouter
import app.binding.LinearItemBinding as ItemComicBinding
import com.store.comic.mvvm.model.bean.Comic

class ComicDetailsActivityItemClick : BaseBindingAdapter.OnItemClickListener<ItemComicBinding, Comic> {
    override fun onItemClick(
        view: View?,
        binding: ItemComicBinding,
        data: Comic,
        position: Int
    ) {
        val bundle = Bundle()
        bundle.putString("id",data.id)
        // A new bundle is built on each tap, so nothing from an earlier tap carries over to the
        // next screen.
        ActivityRouter.open(ComicDetailsActivity::class.java,bundle)
    }
}
