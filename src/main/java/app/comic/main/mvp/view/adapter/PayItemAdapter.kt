/*
 * Shows purchase items in a list where at most one row is chosen. select and clearSelection keep
 * checkedStates, selectedPosition and isChecked in step and redraw every row. bind reads
 * checkedStates to highlight the chosen row, and also fills in the prices, book rights and tap
 * handlers.
 */
package app.comic.main.mvp.view.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.GroupedItemBinding
import com.app.common.base.BaseBindingAdapter
import com.store.comic.R
import com.store.comic.mvvm.model.bean.PayItem

/**
 * The VIP items, one row each (type 1: a full-width row, else a narrow one). A row shows as chosen
 * while checkedStates holds true at its position; taps on the row (R.id.item_pay_root) and on its
 * book rights (R.id.btn_vip, R.id.tv_vip_rights) go to onItemClickListener.
 */
open class PayItemAdapter(context: Context, private val type: Int) : BaseBindingAdapter<GroupedItemBinding, PayItem>(context) {
    var selectedPosition = -1
    /**
     * Holds at most one true entry, and a position with no entry reads as not chosen.
     */
    val checkedStates = HashMap<Int, Boolean>()
    /** Whether this list holds the chosen item. */
    var isChecked = false

    /** Chooses the row at position alone. */
    fun select(position: Int) {
        // Clearing first drops the previous choice: select(0) then select(2) leaves only 2 as
        // true, and redrawing all rows removes the highlight from row 0.
        checkedStates.clear()
        checkedStates[position] = true
        selectedPosition = position
        // Each adapter keeps its own flag. When two lists share one choice, clearing the other
        // list is left to the caller.
        isChecked = true
        notifyDataSetChanged()
    }

    fun clearSelection() {
        checkedStates.clear()
        selectedPosition = -1
        isChecked = false
        notifyDataSetChanged()
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): GroupedItemBinding {
        val root = inflater.inflate(R.layout.item_pay, parent, false) as FrameLayout
        // Inflating against parent gives the root layout params that can be widened; type 1
        // stretches the row across the list.
        if (type == 1) root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        return GroupedItemBinding(root, root.findViewById(R.id.tv_pay_tag), root.findViewById(R.id.pay_item_background),
            root.findViewById(R.id.iv_pay_icon), root.findViewById(R.id.iv_pay_border), root.findViewById(R.id.group_book_rights),
            root.findViewById(R.id.tv_pay_title), root.findViewById(R.id.tv_pay_original_price), root.findViewById(R.id.tv_pay_price),
            root.findViewById(R.id.btn_vip), root.findViewById(R.id.pay_item_divider))
    }

    override fun bind(binding: GroupedItemBinding, item: PayItem, position: Int) {
        binding.titleView.text = item.title
        binding.priceView.text = "\uffe5${item.price}"
        binding.subtitleView.text = "\uffe5${item.originalPrice}"
        // OR-ing keeps the strike-through set on every rebind of a recycled row.
        binding.subtitleView.paintFlags = binding.subtitleView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.background.isSelected = checkedStates[position] == true
        binding.group.visibility = if (item.story_ext != null) View.VISIBLE else View.GONE
        // With no story_ext, the rights group is hidden and the text is set to null, which a
        // TextView shows as empty.
        binding.rootView.findViewById<TextView>(R.id.tv_vip_rights).text = item.story_ext?.name
        for (id in intArrayOf(R.id.btn_vip, R.id.tv_vip_rights)) {
            // Listeners are set again on every bind, so a recycled row reports its current item
            // and position.
            binding.rootView.findViewById<View>(id).setOnClickListener { onItemClickListener?.onItemClick(it, binding, item, position) }
        }
    }
}
