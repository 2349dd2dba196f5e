/*
 * Fills a grid of VIP privileges, one cell layout per item. The icon is used as a drawable
 * resource id and the name as text.
 */
package app.comic.main.mvp.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.LinearItemBinding
import com.app.common.base.BaseBindingAdapter
import com.store.comic.R
import com.store.comic.mvvm.model.bean.VipPrivilege

/** The privilege grid: an icon over a name per cell. */
class Vip2Adapter(context: Context) : BaseBindingAdapter<LinearItemBinding, VipPrivilege>(context) {
    /**
     * Inflating against the parent, without attaching, gives each cell the grid's layout params.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): LinearItemBinding =
        LinearItemBinding.bind(inflater.inflate(R.layout.item_vip_privilege, parent, false))

    override fun bind(binding: LinearItemBinding, item: VipPrivilege, position: Int) {
        binding.imageView.setImageResource(item.icon)
        binding.textView.text = item.name
    }
}
