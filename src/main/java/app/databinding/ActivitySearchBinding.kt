/*
 * Holds the search screen's views, found by id once when the binding is built around an inflated
 * root: the query field, the history block with its HistoryView and clear icon, and the result
 * list.
 */
package app.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.store.comic.R
import com.store.comic.mvvm.view.widget.HistoryView

/** Binding for activity_search. */
class ActivitySearchBinding(private val rootView: View) : ViewBinding {
    @JvmField val etSearch: EditText = rootView.findViewById(R.id.et_search)
    @JvmField val llHistory: LinearLayout = rootView.findViewById(R.id.ll_history)
    @JvmField val historyView: HistoryView = rootView.findViewById(R.id.history_view)
    @JvmField val ivClear: ImageView = rootView.findViewById(R.id.iv_clear)
    @JvmField val rvResult: RecyclerView = rootView.findViewById(R.id.rv_result)

    override fun getRoot(): View = rootView
}
