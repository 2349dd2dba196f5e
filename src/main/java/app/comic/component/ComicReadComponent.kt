/*
 * Holds the claim button at the end of a chapter. bind shows the button only while the activity's
 * readFinished is set, so bind must run again after that value changes.
 */
package app.comic.component

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.comic.listener.ComicReadFinishLambda
import com.store.comic.R
import com.store.comic.mvvm.view.activity.ComicReadActivityV2
import com.store.comic.mvvm.view.activity.ComicReadAdapter

/** The end of a chapter in the reader's list: the reading reward to claim once the task is reported. */
class ComicReadComponent(view: View, @JvmField val reader: ComicReadAdapter) : RecyclerView.ViewHolder(view) {
    private val claim: View = view.findViewById(R.id.tv_claim)

    fun bind(activity: ComicReadActivityV2) {
        claim.visibility = if (activity.readFinished) View.VISIBLE else View.GONE
        // Each tap is handled by a fresh ComicReadFinishLambda built with the activity and this
        // holder.
        claim.setOnClickListener { ComicReadFinishLambda(activity, this).invoke(it) }
    }
}
