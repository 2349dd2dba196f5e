/*
 * Shows one line with the user's joint-member code, fetched whenever an event with code 134
 * arrives on the event bus. Until a 200 reply carries a code the list is empty, and each new event
 * cancels the request still in flight. hasTopBar has to be set before initView reads it, while
 * type is read afresh at each event.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.JointMemberModel
import app.base.BaseFragment
import app.binding.ListBinding
import app.comic.callback.MemberCallback
import app.config.AppConfig
import com.common.core.event.Event
import com.shulin.tools.bean.Bean
import com.store.comic.R
import com.store.comic.mvvm.model.bean.JointMemberBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe

/**
 * The joint-member page (home tab and JointMemberActivity): on event 134 it asks for the user's
 * joint-member code of its source [type] and lists it.
 */
class VipUnionFragment : BaseFragment<ListBinding>(), MemberCallback {
    /**
     * Sent as the third request argument; empty by default.
     */
    var type = ""
    var hasTopBar = false
    /** (height of the first row, distance scrolled) on every scroll. */
    var scrollOffsetHandler: ((Int, Int) -> Unit)? = null
    /**
     * While null there is no row; a 200 reply sets it, back to null if the reply has no data.
     */
    private var code: String? = null
    private var request: Disposable? = null

    override fun inflateBinding(): ListBinding {
        val root = layoutInflater.inflate(R.layout.fragment_vip_union, null) as LinearLayout
        return ListBinding(root, root.findViewById(R.id.container), root.findViewById(R.id.recycler_view), root.findViewById(R.id.spring_layout))
    }

    override fun initView() {
        // GONE rather than INVISIBLE, so without a top bar the list takes its space.
        mBinding.container.visibility = if (hasTopBar) View.VISIBLE else View.GONE
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Zero rows until a code is known, then exactly one.
            override fun getItemCount() = if (code == null) 0 else 1

            // The row is a TextView made in code: 20sp text and 48px padding on every side.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { textSize = 20f; setPadding(48, 48, 48, 48) }) {}

            // The row exists only while code is non-null, so the formatted text always has a code
            // to show.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = getString(R.string.joint_member_code, code)
            }
        }
    }

    override fun setupListeners() {
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var scrolled = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolled += dy
                // getChildAt(0) is the first visible child, not necessarily row 0; on an empty
                // list it is null and the height reported is 0.
                scrollOffsetHandler?.invoke(recyclerView.getChildAt(0)?.height ?: 0, scrolled)
            }
        })
    }

    @Subscribe
    fun onEvent(event: Event<Any>) {
        // Every other event code is ignored.
        if (event.code != 134) return
        // The previous call is disposed first, so a slower older reply cannot overwrite the newer
        // code.
        request?.dispose()
        // A signed-out user sends an empty id number.
        request = JointMemberModel().fetchJointMember(AppConfig.userInfo?.idnumber ?: "", "", type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onMemberLoaded(it) }, { onError(it) })
    }

    override fun onMemberLoaded(bean: Bean<JointMemberBean>) {
        // A non-200 reply leaves the code already shown.
        if (bean.code != 200) return
        code = bean.data?.code
        mBinding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Failures leave the list as it was.
     */
    override fun onError(e: Throwable) {}

    override fun onDestroyView() {
        // Stops a pending reply from reaching the recycler view once the view is gone.
        request?.dispose()
        super.onDestroyView()
    }
}
