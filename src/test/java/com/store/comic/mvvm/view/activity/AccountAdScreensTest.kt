/*
 * Drives the account, settings, refund, welfare and external ad screens under Robolectric against
 * the backend that ScreenTest provides. Timers, such as the 60-second resend countdown and the ad
 * failures, run only when the test advances the paused main looper by hand. Backend state is read
 * back through its refunds list, or by reflection on its private current user for the auto-buy
 * flag. Tests that need an account call signIn or login before building a screen. Tests that skip
 * it rely on the backend refusing, which shows up as a toast.
 */
package com.store.comic.mvvm.view.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.comic.listener.ExternalAdRewardListener
import app.config.AppConfig
import app.helper.RewardVodAdListener
import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import com.store.comic.R
import com.store.comic.ScreenTest
import com.store.comic.backend.StandInBackend
import com.store.comic.mvvm.model.bean.AdGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The account, settings, refund and ad screens against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AccountAdScreensTest : ScreenTest() {
    /**
     * A getter, so each use fetches the shadow of the current test's main looper rather than one
     * captured once.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Taps "get code": the label counts 60s..1s a second apart, then "get code" is tappable again. */
    private fun assertCountsDown(tvResend: TextView) {
        tvResend.performClick()
        assertFalse(tvResend.isEnabled)
        // Waits until the first tick has replaced the label with a seconds value. Sampling earlier
        // would record the original label as the first entry.
        await { tvResend.text.endsWith("s") }
        // Each sample reads the label and then advances fake time by one second. After the 60th
        // reading ("1s") one more second has passed, so the tick that restores the label has
        // already run when the checks below execute.
        val labels = (1..60).map { tvResend.text.toString().also { looper.idleFor(Duration.ofSeconds(1)) } }
        assertEquals((60 downTo 1).map { "${it}s" }, labels)
        assertTrue(tvResend.isEnabled)
        assertEquals(tvResend.context.getString(R.string.safe_send_code), tvResend.text.toString())
    }

    @Test
    fun bindAndChangeMobileCountDownAfterSendingTheCode() {
        val bind = buildActivity(SafeBindMobileActivity::class.java).setup().get()
        // The bind screen is checked signed out, while the change screen needs an account, so
        // signIn comes between the two.
        assertCountsDown(SafeBindMobileActivity.getBinding(bind).tvResend)
        signIn()
        val change = buildActivity(SafeChangeBindMobileActivity::class.java).setup().get()
        assertCountsDown(change.findViewById(R.id.tv_resend))
    }

    @Test
    fun refusedCodeLeavesResendTappableWithoutCountdown() {
        // No one is signed in here, so the backend refuses the code request and its toast shows
        // the code as text. Two more seconds then pass to show that no countdown started.
        val change = buildActivity(SafeChangeBindMobileActivity::class.java).setup().get()
        val tvResend = change.findViewById<TextView>(R.id.tv_resend)
        tvResend.performClick()
        await { tvResend.isEnabled }
        assertEquals("20021", ShadowToast.getTextOfLatestToast())
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(change.getString(R.string.safe_send_code), tvResend.text.toString())
    }

    /** The auto-buy setting the stand-in holds for the signed-in account. */
    private fun autoBuy(): String {
        // Reads the backend's private current user by reflection, then that user's autoBuy field
        // as a string.
        val user = StandInBackend::class.java.getDeclaredField("current").apply { isAccessible = true }.get(backend)
        return user.javaClass.getDeclaredField("autoBuy").apply { isAccessible = true }.get(user) as String
    }

    @Test
    fun autoBuySwitchIsSentForASignedInUserOnly() {
        login()
        val switch = buildActivity(SetUpActivity::class.java).setup().get().findViewById<CompoundButton>(R.id.sw_auto_buy)
        switch.isChecked = true
        await { autoBuy() == "1" }
        switch.isChecked = false
        await { autoBuy() == "0" }
        // Clearing userInfo signs the app out locally, while the backend keeps the earlier user.
        // Its autoBuy value therefore shows whether a request still went out.
        AppConfig.userInfo = null
        val signedOut = buildActivity(SetUpActivity::class.java).setup().get().findViewById<CompoundButton>(R.id.sw_auto_buy)
        signedOut.isChecked = true
        // There is no condition to await for a request that must not happen. The test instead
        // waits a fixed 300 ms for background work, then drains the main looper before checking
        // that "0" is unchanged.
        Thread.sleep(300)
        looper.idle()
        // The switch keeps the checked state the user gave it, even though nothing was sent.
        assertTrue(signedOut.isChecked)
        assertEquals("0", autoBuy())
    }

    @Test
    fun refundShowsUsageStoresTheRequestAndConfirms() {
        signIn()
        val screen = buildActivity(ReimburseActivity::class.java).setup().get()
        val usage = screen.findViewById<TextView>(R.id.tv_vip_use)
        // The usage text arrives asynchronously and must match the string resource formatted with
        // 0.
        await { usage.text.isNotEmpty() }
        assertEquals(screen.getString(R.string.reimburse_vip_used, 0), usage.text.toString())
        screen.findViewById<EditText>(R.id.et_contact).setText("mail@example.com")
        screen.findViewById<EditText>(R.id.et_content).setText("charged twice")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        // presenter holds the confirmation dialog and is set only once the submit succeeds.
        await { screen.presenter != null }
        assertEquals(listOf(mapOf("contact" to "mail@example.com", "content" to "charged twice")), backend.refunds)
        val dialog = screen.presenter!!
        assertTrue(dialog.isReady)
        // Emptying the usage label lets the await below detect that confirming loaded it again.
        usage.text = ""
        ((dialog.binding.container.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        assertFalse(dialog.isReady)
        await { usage.text.isNotEmpty() }
    }

    @Test
    fun refusedRefundShowsTheReasonAndNoDialog() {
        val screen = buildActivity(ReimburseActivity::class.java).setup().get()
        // Signed out, the usage request made on opening fails and shows the first toast. The
        // refused submit shows the second.
        await { ShadowToast.shownToastCount() == 1 }
        screen.findViewById<View>(R.id.btn_submit).performClick()
        await { ShadowToast.shownToastCount() == 2 }
        assertEquals("20021", ShadowToast.getTextOfLatestToast())
        assertNull(screen.presenter)
        assertTrue(backend.refunds.isEmpty())
    }

    @Test
    fun welfareScreenStaysOpenWhenItsInterstitialFails() {
        val screen = buildActivity(WelfareActivity::class.java).setup().get()
        // Idling runs the failing interstitial's callbacks, and the screen must still be open
        // afterwards.
        looper.idle()
        assertFalse(screen.isFinishing)
    }

    /** Not made visible: that would run the main looper, and with it the ad's failure. */
    private fun openAd(type: String) = buildActivity(ExternalAdActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ExternalAdActivity::class.java).putExtra("type", type)).create().start().resume().get()

    @Test
    fun externalAdHoldsBackUntilItsAdEndsAndShowsAReadyRewardVideo() {
        // For both ad types, back is held while the ad is pending. Idling lets the ad fail, and
        // only then does the screen finish.
        for (type in listOf("interstitial", "reward")) {
            val screen = openAd(type)
            screen.onBackPressed()
            assertFalse(screen.isFinishing)
            looper.idle()
            assertTrue(screen.isFinishing)
        }
        val screen = openAd("reward")
        // A reward video is built directly and fed through the listener chain, so no ad is loaded
        // from the network.
        val video = ADSuyiRewardVodAdInfo()
        val events = RewardVodAdListener(ExternalAdRewardListener(screen), AdGroup())
        // Receiving the video shows it at once and keeps the screen open. Only closing it finishes
        // the screen.
        events.onAdReceive(video)
        assertTrue(video.hasShown())
        assertFalse(screen.isFinishing)
        events.onAdClose(video)
        assertTrue(screen.isFinishing)
    }
}
