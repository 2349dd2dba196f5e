/*
 * Shows one comic from the id in extra "id": its title and chapters from two requests, a follow
 * button, a chapter dialog and an interstitial ad. The chapters fill the page's list and, through
 * showChapters, a second adapter inside the dialog. selectChapter marks the current chapter,
 * stores the list in AppConfig and opens the reader. The user is re-read on each resume, and both
 * requests are disposed on destroy.
 */
package com.store.comic.mvvm.view.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.api.ComicRepository
import app.binding.ConstraintItemBinding
import app.comic.callback.FollowCallback
import app.comic.component.ComicDetailsComponent
import app.comic.listener.ChapterClickListener
import app.comic.listener.ComicDetailsAdListener
import app.comic.listener.ComicDetailsClickListener
import app.comic.listener.ComicDetailsFollowAction
import app.config.AppConfig
import app.helper.InterstitialAdListener
import app.presenter.ComicDetailsPresenter
import cn.admobiletop.adsuyi.ad.ADSuyiInterstitialAd
import com.app.common.base.BaseBindingAdapter
import com.common.core.base.BaseActivity
import com.common.core.base.ViewModelUtil
import com.common.core.util.ToastHelper
import com.google.gson.Gson
import com.shulin.tools.bean.Bean
import com.store.comic.R
import com.store.comic.mvvm.model.bean.AdGroup
import com.store.comic.mvvm.model.bean.ChapterList
import com.store.comic.mvvm.model.bean.UserInfo
import com.store.comic.mvvm.viewmodel.FollowViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * A comic (extra "id"): its title and chapters, follow, and the chapter list dialog. A locked
 * chapter asks a logged-out reader to log in.
 */
class ComicDetailsActivity : BaseActivity(), FollowCallback {
    /** The logged-in user, null when logged out. */
    @JvmField
    var userInfo: UserInfo? = null

    /** The chapters, with the dialog listing them. */
    @JvmField
    var component: ComicDetailsComponent? = null

    /** The login dialog, once shown. */
    @JvmField
    var presenter: ComicDetailsPresenter? = null

    /**
     * The comic id from extra "id", passed on to the reader as "comicId"; when it is null, neither
     * request is made.
     */
    @JvmField
    var workId: String? = null

    lateinit var followViewModel: FollowViewModel

    private val chapters by lazy { ChapterAdapter(this) }
    /**
     * Holds both requests so onDestroy can dispose them together.
     */
    private val requests = CompositeDisposable()

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_comic_details, null)
        // The binding only hands back the inflated root; views are looked up with findViewById
        // instead.
        return ViewBinding { root }
    }

    override fun initView() {
        workId = intent.getStringExtra("id")
        followViewModel = ViewModelUtil.get(this, FollowViewModel::class.java)
        chapters.onItemClickListener = ChapterClickListener(this)
        findViewById<RecyclerView>(R.id.rv_chapter).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = chapters
        }
        val ad = ADSuyiInterstitialAd(this)
        ad.setListener(InterstitialAdListener(ComicDetailsAdListener(this), AdGroup(), this))
        // The ad is requested before the id check, so it loads even when no comic id was passed.
        ad.loadAd(AD_POS_ID)
        val id = workId ?: return
        val comics = ComicRepository()
        // observeOn moves the result to the main thread because the callbacks touch views; a
        // non-200 code shows the server's message instead of a title.
        requests.add(comics.getComic(id).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (it.code == 200) findViewById<TextView>(R.id.tv_title).text = it.data?.title else ToastHelper.show(it.msg)
        }, ::onError))
        requests.add(comics.getCover(id).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // Gson turns data into a List of ChapterList through the token's type, since a generic
            // list type cannot be written as a class literal.
            if (it.code == 200) showChapters(Gson().fromJson(it.data, ComicDetailsChapterListToken().type)) else ToastHelper.show(it.msg)
        }, ::onError))
    }

    override fun initListeners() {
        val follow = ComicDetailsFollowAction(this)
        findViewById<View>(R.id.tv_follow).setOnClickListener { follow.invoke() }
        // Does nothing until showChapters has set component, so the catalogue button has no effect
        // before the chapters arrive.
        findViewById<View>(R.id.tv_catalogue).setOnClickListener { component?.presenter?.show() }
    }

    override fun onResume() {
        super.onResume()
        // Re-read before refresh so the login dialog, whose check closes it once userInfo is set,
        // sees a login made on another screen.
        userInfo = AppConfig.userInfo
        presenter?.refresh()
    }

    private fun showChapters(list: List<ChapterList>) {
        chapters.setData(list)
        // A second adapter on the same list, so the dialog's list keeps its own selection and row
        // views apart from the page's list.
        val listed = ChapterAdapter(this)
        listed.setData(list)
        listed.onItemClickListener = ChapterClickListener(this)
        val component = ComicDetailsComponent(list)
        // The callback selects component.index in the dialog's list, so that list can follow the
        // chapter last chosen through selectChapter.
        component.presenter = ComicDetailsPresenter(this) { listed.select(component.index) }.also {
            it.binding.container.addView(RecyclerView(this).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = listed
            })
        }
        this.component = component
    }

    /** Makes chapter i the current one. */
    fun selectChapter(i: Int) {
        chapters.select(i)
        component?.index = i
        AppConfig.chapterList = component?.chapters
        // The reader opens at chapter i (a locked one asks to be unlocked there).
        val chapter = component?.chapters?.getOrNull(i) ?: return
        // "followed" is the follow button's selected state, which onFollowedFromDetails sets after
        // a 200 reply; before any follow it passes false.
        startActivity(Intent(this, ComicReadActivityV2::class.java).putExtra("comicId", workId).putExtra("chapterId", chapter.chapter_id)
            .putExtra("followed", findViewById<View>(R.id.tv_follow).isSelected))
    }

    override fun onFollowedFromDetails(bean: Bean<String>) {
        // Any code other than 200 leaves the button unchanged and only shows the message.
        if (bean.code != 200) return ToastHelper.show(bean.msg)
        findViewById<TextView>(R.id.tv_follow).apply {
            isSelected = true
            setText(R.string.details_followed)
        }
    }

    /** The reader's follow; not asked for here. */
    override fun onFollowedFromReader(bean: Bean<String>) {}

    override fun onError(e: Throwable) = ToastHelper.show(e.message)

    override fun onDestroy() {
        // clear disposes every pending request, so no result arrives after the views are gone.
        requests.clear()
        super.onDestroy()
    }

    companion object {
        private const val AD_POS_ID = "details_interstitial"

        /** Asks a logged-out reader to log in; the dialog closes once someone is logged in. */
        @JvmStatic
        fun showLoginDialog(activity: ComicDetailsActivity) {
            val dialog = ComicDetailsPresenter(activity) { if (activity.userInfo != null) it.close() }
            dialog.binding.container.addView(Button(activity).apply {
                setText(R.string.details_login)
                setOnClickListener(ComicDetailsClickListener(activity))
            })
            // Stored on the activity so onResume can refresh this dialog.
            activity.presenter = dialog
            dialog.show()
        }
    }
}

/** Chapter rows: title and, for a locked chapter, a lock label; the current one is selected. */
private class ChapterAdapter(context: Context) : BaseBindingAdapter<ConstraintItemBinding, ChapterList>(context) {
    /**
     * -1 means no row is selected.
     */
    private var selected = -1

    fun select(position: Int) {
        selected = position
        // Every row is rebound because both the old and the new selected row change state.
        notifyDataSetChanged()
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ConstraintItemBinding =
        ConstraintItemBinding.bind(inflater.inflate(R.layout.item_chapter, parent, false))

    override fun bind(binding: ConstraintItemBinding, item: ChapterList, position: Int) {
        binding.titleView.text = item.title
        // Unlocked rows set an empty string, because recycled rows may still show the label from a
        // locked chapter.
        binding.priceView.text = if (item.status == 1) context.getString(R.string.chapter_locked) else ""
        binding.root.isSelected = position == selected
    }
}
