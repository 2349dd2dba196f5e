/*
 * Drives the real start chain under Robolectric: the launcher splash starts MainActivity, whose
 * HomeFragment is then checked for tabs, interstitials, the top bar, the floating ad, teenager
 * mode and navigation. Each test gets ScreenTest's fresh backend, IO work forced onto the calling
 * thread, an empty config and a cleared record of shown ads. The class registers on EventBus and
 * records every Event, including those the test posts itself, so assertions compare the sequence
 * of codes and data. Built screens are kept so tearDown can destroy them while the backend still
 * runs.
 */
package app.ui.home

import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdState
import app.comic.listener.SplashAdListener
import app.config.AppConfig
import app.config.AppRouter
import app.ui.HomeHotFragment
import app.ui.VipUnionFragment
import com.common.core.event.Event
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.shulin.tools.bean.Bean
import com.store.comic.R
import com.store.comic.ScreenTest
import com.store.comic.mvvm.model.bean.Config
import com.store.comic.mvvm.model.bean.UserInfo
import com.store.comic.mvvm.view.activity.*
import com.store.comic.mvvm.view.widget.OpenBookView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The start chain and the home screen, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class HomeStartTest : ScreenTest() {
    /**
     * Every activity controller a test builds, destroyed in tearDown.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    private val events = mutableListOf<Event<*>>()

    @Subscribe
    fun onEvent(event: Event<Any>) {
        events += event
    }

    @Before
    fun setUp() {
        // With IO work on the trampoline, network calls finish before the code that started them
        // returns, so no waiting is needed.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // An empty JSON object gives a Config with default fields, so no earlier test's server
        // config leaks in.
        config("{}")
        // adShown records ads already shown in this process; clearing it lets each test see first
        // showings.
        AppRouter.adShown.clear()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        screens.forEach { it.pause().stop().destroy() } // before the backend stops
        RxJavaPlugins.reset()
    }

    private fun config(json: String) {
        AppConfig.config = Gson().fromJson(json, Config::class.java)
    }

    /**
     * Runs main-looper tasks due within ms while moving the clock; with 0 only tasks already due
     * run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The next activity started on the application and not yet read, or null.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    /**
     * Counts EventTracker log lines that begin with the event name and a space, so a longer name
     * sharing the prefix is not counted.
     */
    private fun tracked(event: String) = ShadowLog.getLogsForTag("EventTracker").count { it.msg.startsWith("$event ") }

    /** Launches the launcher as the host does and follows it to the main screen. */
    private fun start(): HomeFragment {
        // The launcher intent comes from the package manager, as on a device; setup takes the
        // splash through create, start and resume.
        val splash = buildActivity(SplashRotationV2Activity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        screens += splash
        idle()
        // After one idle the splash has already started MainActivity.
        val next = started()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Closing the splash ad starts nothing more, since MainActivity was already started.
        SplashAdListener(splash.get()).onAdClose()
        assertNull(started())
        // MainActivity is built by hand from the intent the splash started.
        val main = buildActivity(MainActivity::class.java, next).setup()
        screens += main
        assertEquals(listOf(null, null), listOf(splash.get().supportActionBar, main.get().supportActionBar)) // the screens draw their own bars
        // 100 ms lets the home screen's delayed posts run before the fragment is read.
        idle(100)
        return main.get().supportFragmentManager.findFragmentById(R.id.content_layout) as HomeFragment
    }

    private fun <T : View> HomeFragment.view(id: Int): T = requireView().findViewById(id)

    private fun HomeFragment.tabs() = view<TabLayout>(R.id.tab_layout).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    @Test
    fun launcherReachesHomeWithItsTabs() {
        val home = start()
        assertEquals(listOf("热门", "推荐"), home.tabs())
        assertTrue(AppRouter.adShown.isEmpty())
        backend.coMember = "1" // the server's config, which the splash loads
        // A second start in the same test reloads the config from the server and now adds a third
        // tab holding one VipUnionFragment.
        val joint = start()
        assertEquals(listOf("热门", "推荐", "联合会员"), joint.tabs())
        assertEquals(1, joint.childFragmentManager.fragments.count { it is VipUnionFragment })
    }

    @Test
    fun selectingATabAnnouncesItAndShowsItsInterstitialOncePerProcess() {
        // Sets a user with default fields before the start.
        AppConfig.userInfo = Gson().fromJson("{}", UserInfo::class.java)
        val home = start()
        val tabs = home.view<TabLayout>(R.id.tab_layout)
        events.clear()
        AdState.forceShowInterstitial = true
        // Selecting tab 1 posts Event(101, 1), logs recommendShow once and consumes the
        // forced-interstitial flag.
        tabs.getTabAt(1)!!.select()
        assertEquals(listOf(101 to 1), events.map { it.code to it.data })
        assertEquals(1, tracked("recommendShow"))
        assertFalse(AdState.forceShowInterstitial)
        // With the flag forced again, going to tab 0 and back leaves it set after idling, and
        // adShown holds one key per interstitial: each shows only once per process.
        AdState.forceShowInterstitial = true
        tabs.getTabAt(0)!!.select()
        tabs.getTabAt(1)!!.select()
        idle()
        assertTrue(AdState.forceShowInterstitial)
        assertEquals(setOf("interstitialAdByHot", "interstitialAdByTanmei"), AppRouter.adShown.keys)
    }

    /**
     * The 300dp-high screen makes a 100 px scroll of the hot list pass half the header.
     */
    @Test
    @RoboConfig(qualifiers = "w320dp-h300dp")
    fun scrollingPastHalfTheHeaderRaisesTheTopBarAndEventsDriveIt() {
        val home = start()
        val hot = home.childFragmentManager.fragments.filterIsInstance<HomeHotFragment>().single()
        val search = home.view<ImageView>(R.id.iv_search)
        hot.requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollBy(0, 100)
        // Past that point the top bar gets elevation 2 and the search icon switches to the
        // search_batity_bg drawable.
        assertEquals(2f, home.view<View>(R.id.fl).elevation)
        assertSame(ContextCompat.getDrawable(home.requireContext(), R.drawable.search_batity_bg)!!.constantState, search.drawable.constantState)
        // Event 125 with 100f sets fl_top's alpha to 0.5.
        EventBus.getDefault().post(Event(125, 100f))
        assertEquals(0.5f, home.view<View>(R.id.fl_top).alpha)
        events.clear()
        // Clicking the first bottom-bar item yields events 100 with 0 and 101 with 0; the posted
        // Event(100, 2) is recorded too and answered with 101 and -1.
        home.requireActivity().findViewById<ViewGroup>(R.id.bnb_bar).getChildAt(0).performClick()
        EventBus.getDefault().post(Event(100, 2))
        assertEquals(listOf(100 to 0, 101 to 0, 100 to 2, 101 to -1), events.map { it.code to it.data })
    }

    @Test
    fun floatingAdShowsOnTouchHidesAfterReleaseAndReportsItsClick() {
        backend.floatingAd = 3
        val home = start()
        val drag = home.view<View>(R.id.drag_view)
        val content = home.view<View>(R.id.fl_content)
        // Hidden first, so the touch is what shows it.
        drag.visibility = View.GONE
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertEquals(View.VISIBLE, drag.visibility)
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // The ad stays up 499 ms after release and is gone at 500.
        idle(499)
        assertEquals(View.VISIBLE, drag.visibility)
        idle(1)
        assertEquals(View.GONE, drag.visibility)
        drag.performClick()
        assertEquals(1, tracked("adClick"))
        // The click opens a screen with the ad's url, ad/3 on the backend, matching floatingAd 3.
        assertEquals(backend.url() + "ad/3", started().getStringExtra("url"))
    }

    @Test
    fun signingInAfterALoggedOutStartShowsTheFloatingAdAgain() {
        backend.floatingAd = 3
        val drag = start().view<View>(R.id.drag_view)
        // Hidden again; only the new userInfoLiveData value can show it, since signIn leaves
        // AppConfig.userInfo empty.
        drag.visibility = View.GONE
        AppConfig.userInfoLiveData.value = Bean(200, "", signIn())
        assertEquals(View.VISIBLE, drag.visibility)
    }

    @Test
    fun floatingAdOffByDefaultHidesItWithoutARequest() {
        val drag = start().view<View>(R.id.drag_view)
        // With floatingAd unset the ad starts hidden and a click reports nothing.
        assertEquals(View.GONE, drag.visibility)
        drag.performClick()
        assertEquals(0, tracked("adClick"))
    }

    @Test
    fun teenagerModeShowsTheNoticeInsteadOfTheContent() {
        // commit writes synchronously, so the preference is set before the home screen reads it.
        app.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).edit().putBoolean("teenagerStatus", true).commit()
        val home = start()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(home.view<View>(R.id.ll_teenager).visibility, home.view<View>(R.id.fl_content).visibility))
        // Event 124 with false switches back to the content.
        EventBus.getDefault().post(Event(124, false))
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(home.view<View>(R.id.ll_teenager).visibility, home.view<View>(R.id.fl_content).visibility))
    }

    @Test
    fun searchIconOpensSearchAndTheCoverOpensLikeABook() {
        val home = start()
        home.view<View>(R.id.iv_search).performClick()
        assertEquals(SearchActivity::class.java.name, started().component!!.className)
        val main = home.requireActivity()
        main.findViewById<ViewGroup>(R.id.recommend_layout).findViewById<View>(R.id.image_view).performClick()
        // 500 ms lets the open-book animation reach rotation -135 and scale 1.5 before the reader
        // starts.
        idle(500)
        val book = main.findViewById<OpenBookView>(R.id.open_book_view)
        assertEquals(listOf(-135f, 1.5f), listOf(book.rotateDegree, book.scaleValue))
        assertEquals(ComicReadActivityV2::class.java.name, started().component!!.className)
    }

    @Test
    fun homeStartsWithTheDefaultConfigWhenTheServerIsDown() {
        // Port 1 on localhost refuses connections, so every request fails.
        System.setProperty("api.base.url", "http://127.0.0.1:1/")
        val default = AppConfig.config
        val home = start()
        // The same config object remains, so the failed load leaves the default in place.
        assertSame(default, AppConfig.config)
        val hot = home.childFragmentManager.fragments.filterIsInstance<HomeHotFragment>().single()
        // The hot list still shows a single item.
        assertEquals(1, hot.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
