/*
 * Shared ground for Robolectric screen tests: a backend and reset statics per test, a wait driven
 * by the main looper, sign-in helpers, a tap routed through the window's touch dispatch, and a
 * check of placeholder images.
 */
package com.store.comic

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.api.UserRepository
import app.config.AppConfig
import app.core.AppLifecycleCallbacks
import com.common.core.util.ToastHelper
import com.store.comic.backend.StandInBackend
import com.store.comic.mvvm.model.bean.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A real tap where view is drawn: a finger's down and up at its middle, given to its window. */
fun tap(view: View) {
    // The view's top-left in window coordinates plus half its size gives its centre.
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
    val t = SystemClock.uptimeMillis()
    // Down and up share one timestamp and go to the root view, so touch dispatch decides which
    // view is hit.
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    // Runs the click handlers the up event posts.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Asserts that view shows the stand-in server's placeholder image of this kind (page, cover, ad, video): its colour
 * as Glide's RGB_565 holds it (with native graphics). Returns the placeholder as the file holds it.
 */
fun assertShowsPlaceholder(kind: String, view: ImageView): Bitmap {
    // The resource is looked up relative to StandInBackend's package.
    val placeholder = BitmapFactory.decodeStream(StandInBackend::class.java.getResourceAsStream("$kind.png"))
    val shown = (view.drawable as BitmapDrawable).bitmap
    // The file's corner pixel, converted to RGB_565, must equal the shown bitmap's centre pixel.
    assertEquals(placeholder.copy(Bitmap.Config.RGB_565, false).getPixel(0, 0), shown.getPixel(shown.width / 2, shown.height / 2))
    return placeholder
}

/**
 * What the screen tests against the stand-in backend share: a fresh backend that api.base.url points at,
 * the statics that outlive the previous test's application cleared, a wait that runs the main looper, and
 * signing in. JUnit 4 runs this @Before before a subclass's @Before, and this @After after a subclass's @After.
 *
 * step: how far each turn of await runs the main looper; zero runs it until idle, a duration also moves its clock.
 */
abstract class ScreenTest(private val step: Duration = Duration.ZERO) {
    protected lateinit var backend: StandInBackend
    protected val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = StandInBackend.start(0)
        System.setProperty("api.base.url", backend.url())
        // These statics outlive an application, so an earlier test's activity, toast, user and
        // live data are dropped.
        AppLifecycleCallbacks.current = null
        ToastHelper.toast = null
        AppConfig.userInfo = null
        AppConfig.userInfoLiveData = MutableLiveData()
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("api.base.url")
    }

    /** Runs the main looper a step at a time until done holds, for at most 10 s. */
    protected fun await(done: () -> Boolean) {
        // The deadline uses the wall clock, since idleFor moves only the looper's clock.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            val looper = shadowOf(Looper.getMainLooper())
            if (step.isZero) looper.idle() else looper.idleFor(step)
            if (done()) return
            // Fails after the deadline rather than looping forever.
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Gives background threads time to post their results.
            Thread.sleep(10)
        }
    }

    /** Signs in on the backend only; the app sees no user until AppConfig.userInfo holds one. */
    protected fun signIn(): UserInfo = UserRepository().login("13800000000", StandInBackend.CODE).blockingFirst().data

    /** Signs in and makes the user the app's. */
    protected fun login(): UserInfo = signIn().also { AppConfig.userInfo = it }
}
