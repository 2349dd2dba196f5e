/*
 * Shows buyer comments in rows whose String items are ignored; bind reads the three parallel lists
 * at the row's position instead.
 */
package app.comic.main.mvp.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.AvatarItemBinding
import com.app.common.base.BaseBindingAdapter
import com.store.comic.R

/** Buyers' comments: row i shows avatars[i], names[i] and comments[i]. */
class UserAdapter(context: Context) : BaseBindingAdapter<AvatarItemBinding, String>(context) {
    val names = ArrayList<String>()
    val comments = ArrayList<String>()
    val avatars = ArrayList<Int>()

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): AvatarItemBinding =
        AvatarItemBinding.bind(inflater.inflate(R.layout.item_buyer, parent, false))

    override fun bind(binding: AvatarItemBinding, item: String, position: Int) {
        // Each list needs an entry for every row, or this throws IndexOutOfBoundsException.
        // avatars holds drawable resource ids.
        binding.avatarView.setImageResource(avatars[position])
        binding.nameView.text = names[position]
        binding.countView.text = comments[position]
    }
}
