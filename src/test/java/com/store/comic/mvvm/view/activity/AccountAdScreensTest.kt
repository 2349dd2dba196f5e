package com.store.comic.mvvm.view.activity

import android.os.Looper
import android.widget.TextView
import app.api.UserRepository
import app.config.AppConfig
import com.common.core.util.ToastHelper
import com.store.comic.R
import com.store.comic.backend.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Issue 12: the account, settings, refund and ad screens against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AccountAdScreensTest {
    private lateinit var backend: StandInBackend
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun startBackend() {
        ToastHelper.toast = null
        AppConfig.userInfo = null
        backend = StandInBackend.start(0)
        System.setProperty("api.base.url", backend.url())
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("api.base.url")
    }

    private fun signIn() = UserRepository().login("13800000000", StandInBackend.CODE).blockingFirst().data

    /** Runs the main looper until the answer from the server has been handled. */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            looper.idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("no answer")
    }

    /** Taps "get code": the label counts 60s..1s a second apart, then "get code" is tappable again. */
    private fun assertCountsDown(tvResend: TextView) {
        tvResend.performClick()
        assertFalse(tvResend.isEnabled)
        waitFor { tvResend.text.endsWith("s") }
        val labels = (1..60).map { tvResend.text.toString().also { looper.idleFor(Duration.ofSeconds(1)) } }
        assertEquals((60 downTo 1).map { "${it}s" }, labels)
        assertTrue(tvResend.isEnabled)
        assertEquals(tvResend.context.getString(R.string.safe_send_code), tvResend.text.toString())
    }

    @Test
    fun bindAndChangeMobileCountDownAfterSendingTheCode() {
        val bind = buildActivity(SafeBindMobileActivity::class.java).setup().get()
        assertCountsDown(SafeBindMobileActivity.getBinding(bind).tvResend)
        signIn()
        val change = buildActivity(SafeChangeBindMobileActivity::class.java).setup().get()
        assertCountsDown(change.findViewById(R.id.tv_resend))
    }

    @Test
    fun refusedCodeLeavesResendTappableWithoutCountdown() {
        val change = buildActivity(SafeChangeBindMobileActivity::class.java).setup().get()
        val tvResend = change.findViewById<TextView>(R.id.tv_resend)
        tvResend.performClick()
        waitFor { tvResend.isEnabled }
        assertEquals("20021", ShadowToast.getTextOfLatestToast())
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(change.getString(R.string.safe_send_code), tvResend.text.toString())
    }
}
