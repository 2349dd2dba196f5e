/*
 * Exercises the comic reader, and the details screen that opens it, under Robolectric. open builds
 * the reader for a comic and chapter and waits for both the chapter and the ad pager. scrollTo and
 * pull then drive the list and its spring layout as a finger would, and started checks the next
 * activity the app launched. Each test starts from an empty Config and chapter cache. Each ends by
 * tearing down Glide and removing the simulated status bar, since both outlive a single test.
 * Locked chapters go through the reader's presenter dialog, whose buttons lockButton taps by id.
 */
package com.store.comic.mvvm.view.activity

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.api.ShelfModel
import app.api.TaskRepository
import app.comic.listener.ComicReadScrollListener
import app.config.AppConfig
import app.prefs.json.JsonCodec
import com.bumptech.glide.Glide
import com.shulin.tools.bean.Bean
import com.store.comic.R
import com.store.comic.ScreenTest
import com.store.comic.assertShowsPlaceholder
import com.store.comic.mvvm.model.bean.AD
import com.store.comic.mvvm.model.bean.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ComicReadTest : ScreenTest(Duration.ofMillis(50)) {
    @Before
    fun start() {
        // Config is a static, so a fresh instance drops flags such as weekVip set by an earlier
        // test. Cached chapter details from an earlier test would otherwise carry over too.
        AppConfig.config = Config()
        AppConfig.chapterDetailsCache.clear()
    }

    @After
    fun stop() {
        Glide.tearDown() // the pages and ads load through Glide, a process-wide singleton; before the backend stops
        // The status bar behaviour lives in Robolectric's system UI rather than the activity, so
        // it is reset here for the next test.
        statusBar(false)
    }

    /** The reader on a chapter, once its pages and the ad strip are in. */
    private fun open(comic: String, chapter: String): ComicReadActivityV2 {
        val intent = Intent(app, ComicReadActivityV2::class.java).putExtra("comicId", comic).putExtra("chapterId", chapter)
        val reader = buildActivity(ComicReadActivityV2::class.java, intent).setup().get()
        val views = ComicReadActivityV2.getBinding(reader)
        // lastReadChapter changes once the chapter has loaded, and pager children appear once the
        // ad strip has items. Waiting on both keeps the tests from racing either load.
        await { AppConfig.lastReadChapter == chapter && views.pager.childCount > 0 }
        return reader
    }

    /**
     * The view's top edge as a window y-coordinate, so views in different parents can be compared.
     */
    private fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]

    private fun ComicReadActivityV2.page() = ComicReadActivityV2.getBinding(this).tvPage.text.toString()

    private fun ComicReadActivityV2.scrollTo(position: Int) {
        // asked again until it holds: a chapter that is still arriving resets the list
        await {
            ComicReadActivityV2.getBinding(this).list.recyclerView.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            // The visible range includes both ends; layoutManager is the reader's own property.
            position in layoutManager!!.findFirstVisibleItemPosition()..layoutManager!!.findLastVisibleItemPosition()
        }
    }

    /** A drag on the spring layout: down (dy > 0) past the top, up (dy < 0) past the bottom. */
    private fun ComicReadActivityV2.pull(dy: Float) {
        val spring = ComicReadActivityV2.getBinding(this).list.springLayout
        val t = SystemClock.uptimeMillis()
        // Four events at x=100, starting at y=200 and all stamped with the same time t: a down, a
        // move a quarter of the way, a move the full dy, and an up. With dy=-300 the finger ends
        // at y=-100.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 200f + dy / 4, MotionEvent.ACTION_MOVE to 200f + dy, MotionEvent.ACTION_UP to 200f + dy)) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        }
        // Idling runs whatever the release posted, such as a chapter load or the lock dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun started(cls: Class<*>, form: String? = null): Intent {
        // Consumes the next started intent, so successive calls check successive launches in
        // order. The !! fails if nothing was started.
        val intent = shadowOf(app).nextStartedActivity!!
        assertEquals(cls.name, intent.component!!.className)
        // The form extra is checked only when the caller names one.
        form?.let { assertEquals(it, intent.getStringExtra("form")) }
        return intent
    }

    /**
     * The lock dialog must be showing, since presenter is dereferenced with !!. The button is
     * looked up by id inside its container.
     */
    private fun ComicReadActivityV2.lockButton(id: Int) = presenter!!.binding.container.findViewById<View>(id).performClick()

    /** Robolectric's system UI (package-private) shows a status bar of 24 dp with standard, none without. */
    private fun statusBar(standard: Boolean) {
        // Reaches the package-private SystemUi class by name and reads one of its two behaviour
        // constants. That behaviour is then applied to the default display's system UI, all by
        // reflection.
        val ui = Class.forName("org.robolectric.shadows.SystemUi")
        val behavior = ui.getDeclaredField(if (standard) "STANDARD_STATUS_BAR" else "NO_STATUS_BAR").apply { isAccessible = true }.get(null)
        ui.getDeclaredMethod("setStatusBarBehavior", Class.forName("org.robolectric.shadows.SystemUi\$StatusBarBehavior"))
            .apply { isAccessible = true }.invoke(ui.getDeclaredMethod("systemUiForDefaultDisplay").apply { isAccessible = true }.invoke(null), behavior)
    }

    @Test
    fun readsAChapterAndScrollingMovesThePageAndPausesTheAdPager() {
        statusBar(true)
        val reader = open("1", "1")
        val views = ComicReadActivityV2.getBinding(reader)
        // The list holds four items while the label reads 1/3, so the page count does not cover
        // every list item.
        assertEquals(4, views.list.recyclerView.adapter!!.itemCount)
        assertEquals("1/3", reader.page())
        // stableInsetTop is the status bar height that statusBar(true) set up, and the page label
        // must start at or below it.
        val top = reader.window.decorView.rootWindowInsets.stableInsetTop
        assertTrue(top > 0 && views.tvPage.top() >= top) // below the status bar
        reader.scrollTo(1)
        assertEquals("2/3", reader.page())

        val ads = JsonCodec.fromJson("[{\"id\":\"a\",\"icon\":\"a.png\"},{\"id\":\"b\",\"icon\":\"b.png\"}]", Array<AD>::class.java)
        // Hands the reader two ads as if the server had answered with code 200.
        reader.onAds(Bean(200, "", ads.toList()))
        // RecyclerView keeps its scroll listeners in a private list, so reflection finds the
        // reader's ComicReadScrollListener in order to call it directly.
        val listeners = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }
        val scroll = (listeners.get(views.list.recyclerView) as List<*>).filterIsInstance<ComicReadScrollListener>().single() // the one attached
        // State 2 is SCROLL_STATE_SETTLING: while scrolling, four seconds pass and the pager still
        // shows its first ad. State 0 is SCROLL_STATE_IDLE: four seconds later the second ad is
        // visible, so the pager moves again once scrolling stops.
        scroll.onScrollStateChanged(views.list.recyclerView, 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, views.pager.getChildAt(0).visibility)
        scroll.onScrollStateChanged(views.list.recyclerView, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, views.pager.getChildAt(1).visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theReaderOpenedFromDetailsShowsThePagesTheServerNames() {
        val details = buildActivity(ComicDetailsActivity::class.java, Intent(app, ComicDetailsActivity::class.java).putExtra("id", "2")).setup().get()
        val chapters = details.findViewById<RecyclerView>(R.id.rv_chapter)
        // The details screen loads its chapters asynchronously, and the first row exists only once
        // they are bound.
        await { chapters.findViewHolderForAdapterPosition(0) != null }
        chapters.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The reader is built from the intent the chapter click launched, so it gets exactly the
        // extras the details screen sent.
        val reader = buildActivity(ComicReadActivityV2::class.java, started(ComicReadActivityV2::class.java)).setup().get()
        val page = { ComicReadActivityV2.getBinding(reader).list.recyclerView.findViewHolderForAdapterPosition(0)?.itemView as ImageView? }
        await { page()?.drawable != null }
        val placeholder = assertShowsPlaceholder("page", page()!!)
        val width = page()!!.width // Glide fits the placeholder to the page's width
        // The expected height keeps the placeholder's aspect ratio. For example, a 1080-wide page
        // with a 200×400 placeholder gives 1080×2160. Multiplying before dividing avoids early
        // integer truncation.
        assertEquals(listOf(width, width * placeholder.height / placeholder.width), page()!!.drawable.run { listOf(intrinsicWidth, intrinsicHeight) })
    }

    @Test
    fun pullsBetweenChaptersAndALockedOneOpensTheLockDialog() {
        // Logged in, the lock dialog offers buying and ad options. Logged out, it asks to log in
        // instead, as aLockedChapterAsksALoggedOutReaderToLogIn shows.
        login()
        val reader = open("1", "1")
        // Pulling down at the top of chapter 1 finds no earlier chapter and only shows a toast.
        reader.pull(300f)
        assertEquals("no_prev_chanter_tip", ShadowToast.getTextOfLatestToast())
        reader.scrollTo(3)
        // Pulling up past the last item of chapter 1 loads chapter 2.
        reader.pull(-300f)
        await { AppConfig.lastReadChapter == "2" }

        reader.scrollTo(3)
        // Past chapter 2 the next chapter is locked, so the same pull opens the lock dialog
        // instead of loading.
        reader.pull(-300f)
        assertTrue(reader.presenter!!.isReady)
        reader.lockButton(R.id.btn_value_special)
        // Each tapped button launches its page and closes the dialog, so every button below is
        // reached by pulling again first.
        started(Vip2Activity::class.java, "valueSpecial")
        assertFalse(reader.presenter!!.isReady)
        reader.pull(-300f)
        // With weekVip set, btn_cannot_wait opens the special event page.
        AppConfig.config = JsonCodec.fromJson("{\"weekVip\":true}", Config::class.java)
        reader.lockButton(R.id.btn_cannot_wait)
        started(SpecialEventActivity::class.java)
        reader.pull(-300f)
        reader.lockButton(R.id.iv_close)
        assertFalse(reader.presenter!!.isReady)

        reader.pull(-300f)
        // Watching the ad unlocks chapter 3 and loads it, and a dialog is showing once it has
        // loaded.
        reader.lockButton(R.id.btn_watch_ad)
        await { AppConfig.lastReadChapter == "3" }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        reader.scrollTo(3)
        reader.pull(-300f)
        // Chapter 3 is the last one, so a further pull up only shows a toast.
        assertEquals("no_next_chanter_tip", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun adsRevealTheStripAndTheOffersOpenTheVipPage() {
        val reader = open("2", "4")
        val views = ComicReadActivityV2.getBinding(reader)
        // An alpha of 1 means the ad strip has been fully revealed.
        await { views.llAd.alpha == 1f }
        views.tvRemoveAd.performClick()
        assertEquals("2", started(Vip2Activity::class.java, "removeAd").getStringExtra("comicId"))

        views.floatCoupon.performClick()
        started(Vip2Activity::class.java, "readPageFloatCoupon")
        views.floatCoupon.getChildAt(0).performClick()
        assertEquals(View.GONE, views.floatCoupon.visibility)
        assertEquals(View.VISIBLE, views.dragView.visibility)
        views.dragView.performClick()
        // The drag view opens backend.url() plus "ad/15" in the web page screen.
        assertEquals(backend.url() + "ad/15", started(WebViewActivity::class.java).getStringExtra("url"))
        // Clicks are also logged under the EventTracker tag.
        assertTrue(ShadowLog.getLogsForTag("EventTracker").any { it.msg.startsWith("ReadPageClick") })
    }

    @Test
    fun theLastPageReportsTheReadingTaskAndClaimingItStopsReports() {
        login()
        val reader = open("2", "4")
        // Reaching item 2 sets readFinished, and item 3 holds the claim button.
        reader.scrollTo(2)
        await { reader.readFinished }
        reader.scrollTo(3)
        val claim = reader.findViewById<View>(R.id.tv_claim)
        assertEquals(View.VISIBLE, claim.visibility)
        val strip = ComicReadActivityV2.getBinding(reader).llAd
        await { strip.alpha == 1f }
        // The claim button's bottom edge must sit at or above the strip's top, in window
        // coordinates.
        assertTrue(claim.top() + claim.height <= strip.top()) // clear of the ad strip
        claim.performClick()
        // Polls the task service until the claim is recorded and it answers with code 200.
        await { TaskRepository().fetchTaskCount("22", "0").blockingFirst().code == 200 }
        // The toast carries a custom view rather than plain text.
        assertTrue(ShadowToast.getLatestToast().view != null)
        // Once the task is claimed, reporting is off, so scrolling back to item 2 does not set
        // readFinished again.
        assertFalse(reader.reportEnabled)
        reader.scrollTo(0)
        reader.scrollTo(2)
        assertFalse(reader.readFinished)
    }

    @Test
    fun leavingAnUnfollowedComicOffersToFollowIt() {
        login()
        val reader = open("1", "1")
        // Back on a comic the user does not follow shows a follow dialog instead of leaving. Its
        // image opens the VIP page and leaves the reader open.
        reader.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.image_view).performClick()
        started(Vip2Activity::class.java, "collectPop")
        reader.onBackPressed()
        // The first button finishes the reader, and the follow is then looked for on the shelf.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.first_button).performClick()
        assertTrue(reader.isFinishing)
        await { ShelfModel().getPages(1, 20).blockingFirst().data.list.any { it.id == "1" } }
    }

    @Test
    fun aLockedChapterAsksALoggedOutReaderToLogIn() {
        val reader = open("1", "2")
        reader.scrollTo(3)
        reader.pull(-300f)
        reader.lockButton(R.id.btn_login)
        started(LoginSmsActivity::class.java)
        assertFalse(reader.presenter!!.isReady)
        // Logged out, chapter 3 was never unlocked, so its details were never cached.
        assertNull(AppConfig.chapterDetailsCache["3"])
    }

    @Test
    fun openedWithoutAComicResumesTheLastOneRead() {
        // Reading chapter 5 of comic 2 records it as the last read. A reader opened with no extras
        // resumes there, at index 1 of the chapter list.
        open("2", "5").finish()
        val reader = buildActivity(ComicReadActivityV2::class.java).setup().get()
        await { reader.detailsComponent?.index == 1 }
        assertEquals("2", reader.comicId)
    }

    @Test
    fun anUnknownComicSaysSoAndOpensNoChapter() {
        // Only a comic id is given, with no chapterId.
        val intent = Intent(app, ComicReadActivityV2::class.java).putExtra("comicId", "9")
        val reader = buildActivity(ComicReadActivityV2::class.java, intent).setup().get()
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("no comic 9", ShadowToast.getTextOfLatestToast())
        // No details component is created, so no chapter opens.
        assertNull(reader.detailsComponent)
    }
}
