/*
 * Robolectric tests drive Vip2Activity, opened with comicId 1 and form t, through item loading and
 * selection, checkout by counter name, login and tourist routing, order checks after resume,
 * coupon offers on back, the logged-out header and errors. One test also opens JointMemberActivity
 * with the book rights extra. Each test first resets AppConfig.config to a new Config, because
 * AppConfig is process-wide and the coMember test stores coMember 1 in it.
 */
package com.store.comic.mvvm.view.activity

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.comic.main.databinding.ActivityVipV3Binding
import app.comic.main.mvp.view.SvipAdapter
import app.comic.main.mvp.view.adapter.PayItemAdapter
import app.config.AppConfig
import app.prefs.json.JsonCodec
import app.ui.VipUnionFragment
import com.shulin.tools.bean.Bean
import com.store.comic.R
import com.store.comic.ScreenTest
import com.store.comic.tap
import com.store.comic.mvvm.model.bean.Config
import com.store.comic.mvvm.model.bean.CouponInfo
import com.store.comic.mvvm.model.bean.PayResult
import com.store.comic.mvvm.model.bean.UserInfo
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Vip2ActivityTest : ScreenTest(Duration.ofMillis(20)) {
    @Before
    fun start() {
        AppConfig.config = Config()
    }

    private fun open() = buildActivity(Vip2Activity::class.java, Intent(app, Vip2Activity::class.java).putExtra("comicId", "1").putExtra("form", "t"))
    private val Vip2Activity.views get() = getBinding() as ActivityVipV3Binding
    /**
     * Ready only when both the normal item list rv and userRv have children.
     */
    private fun loaded(a: Vip2Activity): Vip2Activity = a.also { await { a.views.rv.childCount > 0 && a.views.userRv.childCount > 0 } }
    private fun alert() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /** Presses a button of the latest alert; its listener runs from the main looper. */
    private fun press(button: Int) {
        alert().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
    /**
     * The declared non-null return type makes this throw when nothing was started.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /** Pays for the first normal item through the checkout dialog's counter named counter. */
    private fun pay(a: Vip2Activity, counter: String) {
        // Selecting the first normal item before tvPay makes the checkout sell it instead of the
        // svip item that is selected by default.
        a.views.rv.getChildAt(0).performClick()
        a.views.tvPay.performClick()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The counter is picked by its text, not its position, so row order does not matter; first
        // throws if no row matches.
        val rows = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.checkout_counters)
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == counter }.performClick()
    }

    @Test
    fun job1_loadsItemsIntoTheirRowsWithPriceAndPrivileges() {
        login()
        val a = loaded(open().setup().get())
        // The single svip item is selected at position 0 on load, so the price 365 and the eight
        // privileges come from it.
        val svip = a.views.rvSvip.adapter as SvipAdapter
        assertEquals(1, svip.itemCount)
        assertEquals(0, svip.selectedPosition)
        assertEquals(1, a.views.rv.adapter!!.itemCount)
        assertEquals("365", a.views.money.text.toString())
        assertEquals(8, a.views.rcVipPrivilege.adapter!!.itemCount)
        a.onPayItems(Bean(11842, "try later", null))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("try later", shadowOf(alert()).message)
    }

    @Test
    fun job2_selectsANormalItemThenPaysAsChosenAndOpensBookRights() {
        login()
        val a = loaded(open().setup().get())
        pay(a, "Alipay")
        assertEquals("order_ahoj1", ShadowToast.getTextOfLatestToast())
        // Paying for the normal item moved the selection: svip is cleared to -1 and normal is at
        // 0, with price 30, its discount prefix and six privileges.
        assertEquals(-1, (a.views.rvSvip.adapter as SvipAdapter).selectedPosition)
        assertEquals(0, (a.views.rv.adapter as PayItemAdapter).selectedPosition)
        assertEquals("30", a.views.money.text.toString())
        assertEquals("vip_discount_prefix30", a.views.tvDiscount.text.toString())
        assertEquals(6, a.views.rcVipPrivilege.adapter!!.itemCount)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        pay(a, "WeChat")
        // peek leaves the intent queued, so the next started() consumes the pay page and the one
        // after that returns the rights intent.
        await { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(started().getStringExtra("url")!!.startsWith(backend.url() + "_pay/"))
        // btn_vip in a normal row opens JointMemberActivity with pay set to vipBookRights, the
        // value job7 passes in.
        a.views.rv.getChildAt(0).findViewById<View>(R.id.btn_vip).performClick()
        val rights = started()
        assertEquals(JointMemberActivity::class.java.name, rights.component!!.className)
        assertEquals("vipBookRights", rights.getStringExtra("pay"))
    }

    @Test
    fun job3_sendsTheLoggedOutToLoginAndAsksATourist() {
        val a = open().setup().get()
        a.views.tvPay.performClick()
        assertEquals(LoginSmsActivity::class.java.name, started().component!!.className)
        a.views.viewLogin.performClick()
        assertEquals(LoginSmsActivity::class.java.name, started().component!!.className)
        AppConfig.userInfoLiveData.value = Bean(200, "", JsonCodec.fromJson("{\"isTourist\":1}", UserInfo::class.java))
        a.views.tvPay.performClick()
        val tourist = ShadowDialog.getLatestDialog()
        // For a tourist, tvPay opens a dialog whose btnGiftCard leads to login and dismisses the
        // dialog.
        tourist.findViewById<View>(R.id.btnGiftCard).performClick()
        assertEquals(LoginSmsActivity::class.java.name, started().component!!.className)
        assertFalse(tourist.isShowing)
    }

    @Test
    fun job4_afterPaymentAsksTheOrderThenReloadsTheUserIntoTheHeader() {
        login()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val c = open().setup()
        val a = loaded(c.get())
        pay(a, "WeChat")
        await { shadowOf(app).peekNextStartedActivity() != null }
        backend.markPaid()
        // After markPaid the resume makes the screen check the order. Two alerts are confirmed in
        // turn, and the second carries pay_success_vip. Its confirm reloads the user, so the
        // header shows the renew text, the VIP nameplate and an expiry line.
        c.pause().resume()
        press(AlertDialog.BUTTON_POSITIVE)
        await { shadowOf(alert()).message == app.getString(R.string.pay_success_vip) }
        press(AlertDialog.BUTTON_POSITIVE)
        await { a.views.tvPay.text == "vip_pay_renew" }
        assertEquals(View.VISIBLE, a.views.ivNameplateVip.visibility)
        assertTrue(a.views.tvTime.text.startsWith("vip_expiry_prefix"))
    }

    @Test
    fun job5_heldCouponLowersThePriceAndBackOffersOrCloses() {
        login()
        // A held coupon of 5 lowers the 365 svip price to 360 and shows couponGroup.
        backend.issueCoupon(5, 60_000)
        val a = loaded(open().setup().get())
        await { a.views.money.text == "360" }
        assertEquals(View.VISIBLE, a.views.couponGroup.visibility)
        // A coupon of 8 issued after load is offered by the alert that back raises; accepting it
        // gives 365 - 8 = 357.
        backend.issueCoupon(8, 60_000)
        a.onBackPressed()
        await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        press(AlertDialog.BUTTON_POSITIVE)
        await { a.views.money.text == "357" }
        a.onBackPressed()
        await { alert().isShowing }
        // Declining the second offer finishes the screen.
        press(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(a.isFinishing)
        val b = open().setup().get()
        // A fresh screen told that a coupon was used shows an alert whose positive button finishes
        // it.
        b.onCouponUsed(Bean(200, "", JsonCodec.fromJson("{\"status\":1,\"couponType\":1,\"coupon\":{\"amount\":5}}", CouponInfo::class.java)))
        press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(b.isFinishing)
    }

    @Test
    fun job6_loggedOutHeaderAndClosingErrorAndPauseResumeTwice() {
        val c = open().setup()
        val a = c.get()
        // A successful reply without a user gives the logged-out header: the not-logged-in name, a
        // hidden uid and the open text.
        AppConfig.userInfoLiveData.value = Bean(200, "", null)
        assertEquals("vip_not_logged_in", a.views.tvNickName.text.toString())
        assertEquals(View.GONE, a.views.tvUid.visibility)
        assertEquals("vip_pay_open", a.views.tvPay.text.toString())
        c.pause().resume().pause().resume()
        // onError finishes the screen only for the message 20021; any other message keeps it open.
        a.onError(Throwable("other"))
        assertFalse(a.isFinishing)
        a.onError(Throwable("20021"))
        assertTrue(a.isFinishing)
    }

    @Test
    fun aTapOnTheDrawnBackIconClosesTheScreen() {
        val a = open().setup().get()
        assertNull(a.supportActionBar)
        tap(a.views.ivBack)
        await { a.isFinishing }
    }

    @Test
    fun job7_jointMemberPageShowsTheCodeOfItsSourceAfterEvent134() {
        val intent = Intent(app, JointMemberActivity::class.java).putExtra("pay", "vipBookRights")
        val a = buildActivity(JointMemberActivity::class.java, intent).setup().get()
        val page = a.supportFragmentManager.findFragmentById(R.id.content) as VipUnionFragment
        assertEquals("vipBookRights", page.type)
        // Advancing the main looper clock by 100 ms lets delayed posts on the page run before its
        // list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val list = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        await { list.childCount > 0 }
        assertTrue((list.getChildAt(0) as TextView).text.startsWith(app.getString(R.string.joint_member_code, "JM")))
    }

    @Test
    fun coMemberBookItemShowsTheTipWhoseConfirmReloadsTheUser() {
        login()
        // With coMember 1, a paid result (orderStatus 1) shows the vip_tip_book_rights alert;
        // confirming it reloads the user, whose nickname is reader.
        AppConfig.config = JsonCodec.fromJson("{\"coMember\":\"1\"}", Config::class.java)
        val a = loaded(open().setup().get())
        a.onPayResult(Bean(200, "", JsonCodec.fromJson("{\"orderStatus\":1}", PayResult::class.java)))
        assertEquals(app.getString(R.string.vip_tip_book_rights), shadowOf(alert()).message)
        press(AlertDialog.BUTTON_POSITIVE)
        await { a.views.tvNickName.text == "reader" }
    }
}
