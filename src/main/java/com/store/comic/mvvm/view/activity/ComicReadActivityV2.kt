/*
 * Reads one chapter at a time. The chapter list loads first, onChapters picks the requested
 * chapter or the first, and openChapter either shows the lock dialog or lets that chapter's pages
 * load. showPages then puts the pages into ComicReadAdapter and records the comic and chapter for
 * the next launch. Scrolling reports pages through showPage, and reaching the last page starts the
 * reading report. reportTask sends either that report or an ad unlock, and onCountLoaded uses
 * reportType to tell which one came back. Moving to another chapter loads a full-screen video ad,
 * and leaving an unfollowed comic asks first.
 */
package com.store.comic.mvvm.view.activity

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AdStateAdapter
import app.binding.ButtonBarBinding
import app.binding.ListBinding
import app.comic.callback.AdCallback
import app.comic.callback.ChapterCallback
import app.comic.callback.DialogListener
import app.comic.callback.FollowCallback
import app.comic.callback.TaskCallback
import app.comic.callback.UrlCallback
import app.comic.callback.UserCallback
import app.comic.component.ComicDetailsComponent
import app.comic.component.ComicReadComponent
import app.comic.listener.AdLayoutRevealRunnable
import app.comic.listener.ComicReadCancelListener
import app.comic.listener.ComicReadChapterNavListener
import app.comic.listener.ComicReadCheckLambda
import app.comic.listener.ComicReadRefreshCallback
import app.comic.listener.ComicReadRemoveAdClick
import app.comic.listener.ComicReadScrollListener
import app.comic.listener.FullScreenVodAdListener
import app.comic.view.SpecialEventListenerHost
import app.config.AppConfig
import app.member.vip.AdvertisementViewModel
import app.prefs.json.JsonCodec
import app.prefs.json.PrefsJsonReader
import app.presenter.ComicDetailsPresenter
import com.app.main.mvp.viewmodel.UserRefreshViewModel
import com.bumptech.glide.Glide
import com.common.core.base.BaseActivity
import com.common.core.base.ViewModelUtil
import com.common.core.util.ToastHelper
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.banner.Banner
import com.store.comic.R
import com.store.comic.mvvm.model.bean.AD
import com.store.comic.mvvm.model.bean.ChapterDetails
import com.store.comic.mvvm.model.bean.ChapterList
import com.store.comic.mvvm.model.bean.FinishTaskBean
import com.store.comic.mvvm.model.bean.UserInfo
import com.store.comic.mvvm.view.widget.CouponFloatView
import com.store.comic.mvvm.view.widget.DragFloatActionView
import com.store.comic.mvvm.viewmodel.FinishTaskViewModel
import com.store.comic.mvvm.viewmodel.FollowViewModel
import com.store.comic.mvvm.viewmodel.ReadViewModel

/**
 * The reader: the pages of one chapter of comic "comicId" (extras "comicId", "chapterId"), an ad
 * strip, a floating coupon or ad, and the reading task. Opened without a comic, it resumes the
 * comic last read.
 */
class ComicReadActivityV2 : BaseActivity(), ChapterCallback, TaskCallback, UserCallback, AdCallback, FollowCallback {
    @JvmField var comicId: String? = null
    @JvmField var presenter: ComicDetailsPresenter? = null
    /**
     * The chapter list and the index of the current chapter, set by onChapters and kept in step by
     * openChapter.
     */
    @JvmField var detailsComponent: ComicDetailsComponent? = null
    /** True while the reading task may still be reported. */
    @JvmField var reportEnabled = false
    /** True once the reading task is reported and its reward not yet claimed. */
    @JvmField var readFinished = false
    @JvmField var layoutManager: LinearLayoutManager? = null
    lateinit var finishTaskViewModel: UrlCallback
    lateinit var userRefreshViewModel: DialogListener
    lateinit var followViewModel: FollowViewModel
    private lateinit var views: ComicReadBinding
    private lateinit var readViewModel: ReadViewModel
    private val adapter = ComicReadAdapter(this)
    /**
     * The current chapter, or the one to open once the list arrives; onChapters finds it by this
     * id.
     */
    private var chapterId: String? = null
    /**
     * The chapter the lock dialog was shown for; reportTask(1) unlocks it and onCountLoaded clears
     * it.
     */
    private var lockedChapter: ChapterList? = null
    /**
     * 1 or 2, the last type sent by reportTask, so onCountLoaded knows which reply it got; 0
     * before any.
     */
    private var reportType = 0
    /**
     * The last page shown, -1 before the first, so that showPage(0) is never skipped as a repeat.
     */
    private var position = -1
    /**
     * True when the reader was opened for a followed comic or after a follow from here succeeds;
     * it skips the leave dialog.
     */
    private var followed = false

    companion object {
        /**
         * Both the preferences file name and the key under which the last comic read is saved.
         */
        private const val READ_COMIC = "readComic"
        /** The reader's ad position on the server, and its ad SDK positions. */
        private const val AD_POSITION = "15"
        private const val INTERSTITIAL_POS_ID = "YOUR_READ_INTERSTITIAL_POS_ID"
        private const val VOD_POS_ID = "YOUR_FULL_SCREEN_VOD_POS_ID"

        @JvmStatic
        fun getBinding(activity: ComicReadActivityV2) = activity.views

        @JvmStatic
        fun getReadViewModel(activity: ComicReadActivityV2) = activity.readViewModel

        /** Makes chapter the current one (direction -1/1 from the last, 0 on opening); false and the lock dialog when it is locked. */
        @JvmStatic
        fun openChapter(activity: ComicReadActivityV2, chapter: ChapterList, direction: Int): Boolean {
            // A locked chapter stops here, so the caller loads no pages and chapterId keeps the
            // previous chapter.
            if (chapter.status == 1) {
                activity.showLock(chapter)
                return false
            }
            // indexOf compares by equality, so a chapter not in the list sets index -1.
            activity.detailsComponent?.let { it.index = it.chapters.indexOf(chapter) }
            activity.chapterId = chapter.chapter_id
            if (direction != 0) {
                // Only moves between chapters load the video ad; opening the reader passes 0 and
                // shows none.
                AdStateAdapter.loadFullScreenVod(activity, VOD_POS_ID, FullScreenVodAdListener())
            }
            return true
        }
    }

    override fun createBinding(): ViewBinding = ComicReadBinding(layoutInflater.inflate(R.layout.activity_comic_read, null)).also { views = it }

    override fun initView() {
        // Without the extra, the comic saved by showPages under READ_COMIC is resumed; with
        // neither, comicId stays null and no chapters load.
        comicId = intent.getStringExtra("comicId") ?: PrefsJsonReader.loadObject(this, READ_COMIC, ComicReadComicToken())?.id
        // Falls back to the chapter showPages last recorded; if that chapter is not in this comic,
        // onChapters opens the first.
        chapterId = intent.getStringExtra("chapterId") ?: AppConfig.lastReadChapter
        followed = intent.getBooleanExtra("followed", false)
        reportEnabled = AppConfig.userInfo != null
        readViewModel = ViewModelUtil.get(this, ReadViewModel::class.java)
        finishTaskViewModel = ViewModelUtil.get(this, FinishTaskViewModel::class.java)
        userRefreshViewModel = ViewModelUtil.get(this, UserRefreshViewModel::class.java)
        followViewModel = ViewModelUtil.get(this, FollowViewModel::class.java)
        layoutManager = LinearLayoutManager(this)
        views.list.recyclerView.layoutManager = layoutManager
        views.list.recyclerView.adapter = adapter
        views.floatCoupon.refresh()
        // readViewModel is assigned above, and this must come after it because the callback path
        // uses the lateinit field.
        comicId?.let { readViewModel.loadChapterList(it, ::onChapters) }
        ViewModelUtil.get(this, AdvertisementViewModel::class.java).loadAds(AD_POSITION)
        AdStateAdapter.loadInterstitial(this, INTERSTITIAL_POS_ID, app.comic.listener.InterstitialAdListener(this))
    }

    override fun initListeners() {
        views.list.springLayout.setOnSpringListener(ComicReadChapterNavListener(this))
        views.list.recyclerView.addOnScrollListener(ComicReadScrollListener(this))
        views.tvRemoveAd.setOnClickListener(ComicReadRemoveAdClick(this))
        views.floatCoupon.onClose = ComicReadFloatCouponAction(0, this)
        views.floatCoupon.onClick = ComicReadFloatCouponAction(1, this)
    }

    /** The chapter list arrived: open the chapter asked for, or the first. */
    private fun onChapters(chapters: List<ChapterList>) {
        val component = ComicDetailsComponent(chapters)
        // indexOfFirst gives -1 when chapterId is null or not in the list, and coerceAtLeast turns
        // that -1 into 0, the first chapter.
        component.index = chapters.indexOfFirst { it.chapter_id == chapterId }.coerceAtLeast(0)
        detailsComponent = component
        // An empty list leaves no chapter to open, so nothing loads.
        val chapter = chapters.getOrNull(component.index) ?: return
        if (openChapter(this, chapter, 0)) readViewModel.loadChapter(chapter.work_id, chapter.chapter_id)
    }

    /** Shows page position of the chapter as "n/total"; unless fromScroll, also scrolls there. The last page reports the reading task. */
    fun showPage(position: Int, fromScroll: Boolean) {
        val total = adapter.pages.size
        // With no pages there is nothing to count; a repeated position is skipped, so scroll
        // callbacks for the same item neither scroll again nor report twice.
        if (total == 0 || position == this.position) return
        this.position = position
        if (!fromScroll) layoutManager?.scrollToPosition(position)
        // The list holds the pages plus one end item, so position can equal total; with 10 pages,
        // position 10 shows "10/10" like the last page.
        val page = position.coerceAtMost(total - 1)
        views.tvPage.text = "${page + 1}/$total"
        // readFinished stops the check from running again once the report has come back.
        if (page == total - 1 && !readFinished) ComicReadCheckLambda(this).invoke()
    }

    /** Ad unlock of the locked chapter (type 1) or reading report of the current one (type 2). */
    fun reportTask(type: Int) {
        // A missing chapter id returns before reportType changes, so the previous type stays for
        // any reply still pending.
        val chapter = (if (type == 1) lockedChapter?.chapter_id else chapterId) ?: return
        reportType = type
        readViewModel.unlock(chapter, type)
    }

    override fun onCountLoaded(bean: Bean<Int>) {
        if (bean.code != 200) return ToastHelper.show(bean.msg)
        // A reading report only marks the task done and rebinds the list, whose end item is bound
        // from the activity.
        if (reportType == 2) {
            readFinished = true
            adapter.update()
            return
        }
        SpecialEventListenerHost(this, 1).apply { listener = ComicReadRefreshCallback(this@ComicReadActivityV2) }.show()
        // chapterId must be set before the list reloads, because onChapters looks up the chapter
        // to open by this id, so the reader reopens at the chapter just unlocked.
        chapterId = lockedChapter?.chapter_id
        lockedChapter = null
        comicId?.let { readViewModel.loadChapterList(it, ::onChapters) }
    }

    private fun showPages(bean: Bean<ChapterDetails>) {
        // A failed load keeps the current pages and only shows the message.
        if (bean.code != 200) return ToastHelper.show(bean.msg)
        adapter.pages = bean.data?.content.orEmpty()
        adapter.update()
        // Reset so that showPage(0) runs even when the previous chapter also stood at page 0; that
        // call also scrolls the new chapter to its top.
        position = -1
        showPage(0, false)
        AppConfig.lastReadChapter = chapterId
        // Saved as an object with key "id", which initView reads back through loadObject(...).id
        // when started without extras.
        getSharedPreferences(READ_COMIC, MODE_PRIVATE).edit().putString(READ_COMIC, JsonCodec.toJson(mapOf("id" to comicId))).apply()
    }

    /**
     * All three loads, first, previous and next, are shown the same way.
     */
    override fun onChapterLoaded(bean: Bean<ChapterDetails>) = showPages(bean)

    override fun onPreviousChapter(bean: Bean<ChapterDetails>) = showPages(bean)

    override fun onNextChapter(bean: Bean<ChapterDetails>) = showPages(bean)

    override fun onSaved(bean: Bean<Any>) {}

    /** The lock dialog, or the login dialog for a logged-out reader. */
    private fun showLock(chapter: ChapterList) {
        lockedChapter = chapter
        // Closes any earlier dialog so that only one lock or login dialog is open.
        presenter?.close()
        // Captured now, so logging in while the dialog is open does not swap its layout.
        val login = AppConfig.userInfo == null
        // Built on show; a later refresh means it no longer applies.
        presenter = ComicDetailsPresenter(this) { p ->
            if (p.binding.container.childCount > 0) {
                p.close()
            } else if (login) {
                layoutInflater.inflate(R.layout.dialog_read_login, p.binding.container)
                p.binding.container.findViewById<View>(R.id.btn_login).setOnClickListener(app.comic.listener.ComicReadClickListener(this))
            } else {
                layoutInflater.inflate(R.layout.dialog_read_lock, p.binding.container)
                // The position in this list is the step passed to ComicReadClickListener, so
                // reordering the ids changes what each button does.
                listOf(R.id.btn_value_special, R.id.iv_close, R.id.btn_watch_ad, R.id.tv_later, R.id.btn_cannot_wait).forEachIndexed { step, id ->
                    p.binding.container.findViewById<View>(id).setOnClickListener(ComicReadClickListener(step, this))
                }
            }
        }.apply {
            dialog.setOnCancelListener(ComicReadCancelListener(this@ComicReadActivityV2))
            show()
        }
    }

    /** Leaving a comic not followed offers follow-and-leave, the VIP page, or leave. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // No dialog for a followed comic, or when no comic was open.
        if (followed || comicId == null) return super.onBackPressed()
        val root = layoutInflater.inflate(R.layout.dialog_read_collect, null) as FrameLayout
        val bar = ButtonBarBinding(root, root.findViewById(R.id.first_button), root.findViewById(R.id.second_button),
            root.findViewById(R.id.image_view), root.findViewById(R.id.text_view))
        val dialog = Dialog(this).apply { setContentView(bar.root) }
        // Steps follow this list order: firstButton 0, imageView 1, secondButton 2.
        listOf<View>(bar.firstButton, bar.imageView, bar.secondButton).forEachIndexed { step, view ->
            view.setOnClickListener {
                // Dismissed before the action runs, so the dialog is gone even if the action
                // leaves the activity.
                dialog.dismiss()
                ComicReadCollectPopAction(step, this).invoke()
            }
        }
        dialog.show()
    }

    override fun onFollowedFromDetails(bean: Bean<String>) {}

    override fun onFollowedFromReader(bean: Bean<String>) {
        // Any reply other than 200 sets followed false, so the leave dialog is shown again.
        followed = bean.code == 200
    }

    override fun onAds(bean: Bean<List<AD>>) {
        val ads = bean.data
        // On failure or an empty list nothing is revealed and the ad views stay as laid out.
        if (bean.code != 200 || ads.isNullOrEmpty()) return
        views.pager.setImageLoader { context, path, view -> Glide.with(context).load(path).into(view) }
        views.pager.setImages(ads.map { it.icon })
        views.pager.start()
        // post runs after layout, when the strip's height is known.
        views.llAd.post(AdLayoutRevealRunnable(this))
        // the list's end scrolls clear of the strip, which is lifted by a third of its height
        views.llAd.post { views.list.recyclerView.setPadding(0, 0, 0, views.llAd.height * 4 / 3) }
        // The floating view shows the first entry of ads and hands that same entry to its click
        // action.
        Glide.with(this).load(ads[0].icon).into(views.dragView)
        views.dragView.setClickIcon { ComicReadFloatClickAction(ads[0], this).invoke() }
    }

    override fun onTaskFinished(bean: Bean<FinishTaskBean>) {
        // Only failures are shown; a finished task gives no message here.
        if (bean.code != 200) ToastHelper.show(bean.msg)
    }

    override fun onUserInfo(bean: Bean<UserInfo>) {}

    override fun onUploaded(bean: Bean<String>) {}

    override fun onError(e: Throwable) = ToastHelper.show(e.message)
}

/** The reader's views; list is the page list in its spring layout. */
class ComicReadBinding(private val root: View) : ViewBinding {
    /**
     * All views are looked up once, when createBinding builds this, so a typed field whose id is
     * missing from the layout fails there.
     */
    @JvmField val llAd: LinearLayout = root.findViewById(R.id.ll_ad)
    @JvmField val pager: Banner = root.findViewById(R.id.pager)
    @JvmField val floatCoupon: CouponFloatView = root.findViewById(R.id.float_coupon)
    @JvmField val dragView: DragFloatActionView = root.findViewById(R.id.drag_view)
    @JvmField val tvRemoveAd: TextView = root.findViewById(R.id.tv_remove_ad)
    @JvmField val tvPage: TextView = root.findViewById(R.id.tv_page)
    @JvmField val list = ListBinding(root.findViewById(R.id.ll_list), root.findViewById(R.id.container),
        root.findViewById(R.id.recycler_view), root.findViewById(R.id.spring_layout))

    override fun getRoot() = root
}

/** The pages of a chapter, each as wide as the screen, then the chapter's end (ComicReadComponent). */
class ComicReadAdapter(private val activity: ComicReadActivityV2) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var pages: List<ChapterDetails.Content> = emptyList()

    fun update() = notifyDataSetChanged()

    /**
     * One item more than the pages, because the last position is the chapter's end; even an empty
     * chapter shows it.
     */
    override fun getItemCount() = pages.size + 1

    override fun getItemViewType(position: Int) = if (position < pages.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) ComicReadComponent(activity.layoutInflater.inflate(R.layout.item_read_end, parent, false), this)
        else object : RecyclerView.ViewHolder(ImageView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The end item binds from the activity and needs no page.
        if (holder is ComicReadComponent) return holder.bind(activity)
        val page = pages[position]
        val width = activity.resources.displayMetrics.widthPixels
        // The height keeps the page's aspect at screen width: an 800x1200 page on a 1080-pixel
        // screen gets 1080 * 1200 / 800 = 1620, and a width of 0 gives a square. The params are
        // reset on every bind because recycled rows held other pages.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(width, if (page.width > 0) width * page.height / page.width else width)
        Glide.with(activity).load(page.url).into(holder.itemView as ImageView)
    }
}
