/*
 * Robolectric tests drive SpecialEventActivity through its views and public callbacks. They check
 * what it shows, which activity it starts, which dialog or toast it raises and what it logs under
 * the EventTracker tag. Helpers build a resumed activity with an optional shortcut extra, wait for
 * the offer title before buying, and open the checkout dialog. The WeChat row only creates an
 * order once com.tencent.mm is installed in the shadow package manager, and a paid order is
 * noticed on the next pause and resume.
 */
package com.store.comic.mvvm.view.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.config.AppConfig
import app.main.core.databinding.ActivitySpecialEventBinding
import app.prefs.json.JsonCodec
import com.shulin.tools.bean.Bean
import com.store.comic.R
import com.store.comic.ScreenTest
import com.store.comic.tap
import com.store.comic.mvvm.model.bean.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SpecialEventActivityTest : ScreenTest() {
    private fun controller(shortcut: String? = null): ActivityController<SpecialEventActivity> =
        buildActivity(SpecialEventActivity::class.java,
            Intent(app, SpecialEventActivity::class.java).putExtra("shortcut", shortcut)).setup()

    private fun SpecialEventActivity.views() = binding as ActivitySpecialEventBinding

    /**
     * Buy tests call this first because title text marks the loaded item, and
     * buyBeforeTheItemLoadsAsksNothing shows that a click before then raises nothing.
     */
    private fun SpecialEventActivity.loaded() = views().also { b -> await { b.tvTitle.text.isNotEmpty() } }

    private fun latest(): Dialog? = ShadowDialog.getLatestDialog()

    /** The checkout dialog's counter rows: Alipay (type 1), then WeChat (type 2). */
    private fun openCheckout(a: SpecialEventActivity): ViewGroup {
        // Kept to compare identities, so the wait below ends only on the dialog this click opens,
        // not on an earlier one still recorded as latest.
        val before = latest()
        a.views().detailText.performClick()
        await { latest() !== before && latest()!!.isShowing }
        return latest()!!.findViewById(R.id.checkout_counters)
    }

    private fun installWeChat() =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    /**
     * nextStartedActivity removes the intent it returns, so each call consumes one start, and
     * repeated calls inside await look at later ones; null when none is queued.
     */
    private fun startedClass() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun showsTheOfferOrTheServerMessage() {
        login()
        val a = controller().get()
        val b = a.loaded()
        assertEquals("7 days VIP", b.tvTitle.text.toString())
        assertEquals("1", b.tvPrice.text.toString())
        assertEquals("1", b.tvPricePlaceholder.text.toString())
        assertEquals("7天", b.tvDay.text.toString())
        assertEquals(app.getString(R.string.special_event_buy), b.detailText.text.toString())
        // A successful reply with an empty list leaves the offer unchanged, while code 11842 below
        // raises a dialog.
        a.onPayItems(Bean(200, "", emptyList()))
        assertEquals("7 days VIP", b.tvTitle.text.toString())
        a.onPayItems(Bean(11842, "limit", null))
        assertTrue(latest()!!.isShowing)
    }

    @Test
    fun buyGoesToLoginTouristDialogOrCheckoutAndPaysByType() {
        val user = signIn() // on the backend only: the screen sees no user yet
        val a = controller("2").get()
        assertTrue(ShadowLog.getLogsForTag("EventTracker").any { "outShortCutVip" in it.msg })
        a.views().detailText.performClick()
        assertEquals(LoginSmsActivity::class.java.name, startedClass())

        // A tourist (isTourist 1) gets the tourist dialog instead, and its btnGiftCard button also
        // leads to login.
        AppConfig.userInfoLiveData.value = Bean(200, "", JsonCodec.fromJson("{\"isTourist\":1}", UserInfo::class.java))
        a.views().detailText.performClick()
        latest()!!.findViewById<View>(R.id.btnGiftCard).performClick()
        assertEquals(LoginSmsActivity::class.java.name, startedClass())

        AppConfig.userInfoLiveData.value = Bean(200, "", user)
        a.loaded()
        val rows = openCheckout(a)
        // Without com.tencent.mm installed the WeChat row only toasts order_ahoj2, and the Alipay
        // row toasts order_ahoj1.
        rows.getChildAt(1).performClick()
        assertEquals(app.getString(R.string.order_ahoj2), ShadowToast.getTextOfLatestToast())
        rows.getChildAt(0).performClick()
        assertEquals(app.getString(R.string.order_ahoj1), ShadowToast.getTextOfLatestToast())
        installWeChat()
        rows.getChildAt(1).performClick()
        // With the package present the same row opens WebViewActivity, which happens later and so
        // is awaited.
        await { startedClass() == WebViewActivity::class.java.name }
    }

    @Test
    fun paidOrderIsReportedOnceAndItsConfirmReloadsTheUser() {
        login()
        installWeChat()
        val c = controller()
        openCheckout(c.get().also { it.loaded() }).getChildAt(1).performClick()
        await { startedClass() == WebViewActivity::class.java.name }
        backend.markPaid()
        // The resume after markPaid makes the activity check the order, show a success AlertDialog
        // and log paySuccess with readPageShortVip.
        c.pause().resume()
        await { latest() is AlertDialog && latest()!!.isShowing }
        assertTrue(ShadowLog.getLogsForTag("EventTracker").any { it.msg.startsWith("paySuccess") && "readPageShortVip" in it.msg })
        val success = latest() as AlertDialog
        success.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await { AppConfig.userInfo.isvip == 1 }
        // A second pause and resume must not report the order again; the sleep and idle let late
        // work run before the dialog is checked.
        c.pause().resume()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(success.isShowing)
    }

    @Test
    fun backgroundFitsTheScreenWidthAndBackCloses() {
        val a = controller().get()
        val bg = a.views().ivBg
        // The width is set after the first layout, so it is awaited before being compared with the
        // display width.
        await { bg.layoutParams.width > 0 }
        assertEquals(a.resources.displayMetrics.widthPixels, bg.layoutParams.width)
        assertNull(a.supportActionBar)
        tap(a.views().iconImage)
        assertTrue(a.isFinishing)
    }

    @Test
    fun buyBeforeTheItemLoadsAsksNothing() {
        AppConfig.userInfo = JsonCodec.fromJson("{}", UserInfo::class.java)
        val a = controller().get()
        a.views().detailText.performClick()
        // Sleep then idle give a late dialog or toast the chance to appear before the test asserts
        // that none did.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, latest())
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun userStoredInPreferencesIsUsedWhenNoneIsInMemory() {
        // commit writes synchronously, so the stored tourist is there when the activity reads it;
        // btnInvite proves the tourist dialog opened.
        app.getSharedPreferences("userInfo", 0).edit().putString("userInfo", "{\"isTourist\":1}").commit()
        controller().get().views().detailText.performClick()
        assertTrue(latest()!!.findViewById<View>(R.id.btnInvite) != null)
    }

    @Test
    fun unreachableServerIsToasted() {
        // The test expects a connection to port 1 on loopback to fail with a ConnectException,
        // whose name the activity puts in a toast.
        System.setProperty("api.base.url", "http://127.0.0.1:1/")
        controller()
        await { ShadowToast.getTextOfLatestToast()?.contains("ConnectException") == true }
    }
}
