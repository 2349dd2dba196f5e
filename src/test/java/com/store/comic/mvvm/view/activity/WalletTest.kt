/*
 * Robolectric tests drive WalletActivity through its recharge grid and pull to refresh, checkout
 * counters and payment handler, and login and tourist routing. They also cover order checks on
 * resume, the ad banner, service and feedback links, network failure and unparsable counters. Rx
 * io and main-thread work run on the trampoline scheduler, so each request and its reply finish
 * within the call that started them and no waiting is needed. Users come from forms posted
 * straight to the backend and are stored in AppConfig.userInfo before setup. A shadow of
 * WXAPIFactory records the last request sent through IWXAPI.
 */
package com.store.comic.mvvm.view.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.config.AppConfig
import app.prefs.json.JsonCodec
import com.app.main.databinding.WalletBinding
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.shulin.tools.bean.Bean
import com.store.comic.R
import com.store.comic.ScreenTest
import com.store.comic.assertShowsPlaceholder
import com.store.comic.tap
import com.store.comic.backend.StandInBackend
import com.store.comic.mvvm.model.bean.AD
import com.store.comic.mvvm.model.bean.PayItem
import com.store.comic.mvvm.model.bean.UserInfo
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WalletTest.WeChat::class])
class WalletTest : ScreenTest() {
    /** Records what the app sends to WeChat. */
    @Implements(WXAPIFactory::class)
    class WeChat {
        companion object {
            /**
             * Static, so setUp clears it before each test; otherwise a request from an earlier
             * test could satisfy a later assertion.
             */
            var sent: WXLaunchMiniProgram.Req? = null

            @JvmStatic @Implementation
            fun createWXAPI(context: Context, appId: String, check: Boolean): IWXAPI =
                Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
                    if (m.name == "sendReq") sent = args[0] as WXLaunchMiniProgram.Req
                    // A proxy method that returns null for a primitive boolean throws, so those
                    // methods get true, which also makes sendReq report success; all other methods
                    // get null.
                    if (m.returnType == java.lang.Boolean.TYPE) true else null
                } as IWXAPI
        }
    }

    @Before
    fun setUp() {
        // Trampoline runs scheduled work at once on the calling thread, so replies reach the
        // activity before the next line runs.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        WeChat.sent = null
    }

    @After
    fun tearDown() {
        // Restores the default schedulers so the trampoline does not carry into other test
        // classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * kv holds keys and values in turn, so its size must be even; the reply's data member is read
     * as a UserInfo, and a reply without data gives null.
     */
    private fun post(path: String, vararg kv: String): UserInfo? {
        val form = FormBody.Builder().apply { for (i in kv.indices step 2) add(kv[i], kv[i + 1]) }.build()
        val body = OkHttpClient().newCall(Request.Builder().url(backend.url() + path).post(form).build()).execute().body()!!.string()
        return Gson().fromJson(JsonParser.parseString(body).asJsonObject["data"], UserInfo::class.java)
    }

    /** Signs in by a plain post, not through the app. */
    private fun postLogin() = post("login", "mobile", "13800000000", "password", StandInBackend.CODE)

    /**
     * The user is stored before setup so that creation already sees it; null starts the screen
     * logged out.
     */
    private fun start(user: UserInfo?) = buildActivity(WalletActivity::class.java).also { AppConfig.userInfo = user }.setup()

    private fun b(w: WalletActivity) = w.binding as WalletBinding

    private fun rows(w: WalletActivity): List<View> = b(w).rv.run {
        // The list is measured and laid out by hand at 480 px wide and up to 4000 px high, so the
        // RecyclerView binds its rows without a frame; with three columns each cell is 160 px
        // wide.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 480, measuredHeight)
        (0 until childCount).map { getChildAt(it) }
    }

    private fun counter(w: WalletActivity, i: Int) = w.checkoutHelper.dialog.findViewById<LinearLayout>(R.id.checkout_counters).getChildAt(i)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun started(cls: Class<*>): Intent = shadowOf(app).nextStartedActivity!!.also { assertEquals(cls.name, it.component!!.className) }

    private fun installWeChat() = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    /**
     * All four events share one timestamp; the drag runs at x 100 from y 10 down to 400, which the
     * tests rely on to start a refresh that reloads the items.
     */
    private fun pull(v: View) {
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f))
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
    }

    @Test
    fun rechargeItemsFillAThreeColumnGridAndPullReloadsThem() {
        val w = start(postLogin()).get()
        assertEquals(3, (b(w).rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("600 coins", "3000 coins"), rows(w).map { it.findViewById<TextView>(R.id.item_title_view).text.toString() })
        // A one-item reply is replaced by the two backend items once the pull reloads, while an
        // empty list leaves the rows as they were.
        w.onPayItems(Bean(200, "ok", listOf(PayItem())))
        pull(b(w).refreshLayout)
        assertEquals(2, rows(w).size)
        w.onPayItems(Bean(200, "ok", emptyList()))
        assertEquals(2, rows(w).size)
        w.onPayItems(Bean(11842, "busy", null))
        assertEquals("busy", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun aRowOpensTheCheckoutAndEachPayTypeOpensItsOwnWay() {
        val w = start(postLogin()).get()
        rows(w)[0].performClick()
        assertTrue(w.checkoutHelper.dialog.isShowing)
        // The title is the item title followed directly by the wallet_coin_unit text.
        assertEquals("600 coinswallet_coin_unit", w.checkoutHelper.dialog.findViewById<TextView>(R.id.checkout_title).text.toString())
        counter(w, 1).performClick() // WeChat
        assertEquals("order_ahoj2", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        installWeChat()
        counter(w, 1).performClick()
        assertTrue(started(WebViewActivity::class.java).getStringExtra("url")!!.startsWith(backend.url() + "_pay/"))
        counter(w, 0).performClick() // Alipay
        assertEquals("order_ahoj1", ShadowToast.getTextOfLatestToast())
        val alipay = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
        // Making the alipays scheme resolvable lets the Alipay counter start that VIEW intent
        // instead of toasting.
        shadowOf(app.packageManager).addResolveInfoForIntent(alipay, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "alipay"; name = "A" } })
        counter(w, 0).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        w.checkoutHelper.paymentHandler.invoke(5, "COIN_6", null, null) // a form
        started(WebViewActivity::class.java)
        // Type 11 sends a WXLaunchMiniProgram request to the given name, and the path gains id and
        // type as a query: pages/pay becomes pages/pay?id=COIN_6&type=11.
        w.checkoutHelper.paymentHandler.invoke(11, "COIN_6", "gh_pay", "pages/pay")
        assertEquals("gh_pay", WeChat.sent!!.userName)
        assertEquals("pages/pay?id=COIN_6&type=11", WeChat.sent!!.path)
    }

    @Test
    fun aLoggedOutUserLogsInAndATouristPaysOrLogsIn() {
        postLogin()
        // The login is posted to the backend but the screen starts with no user, so a row routes
        // to LoginSmsActivity.
        val w = start(null).get()
        rows(w)[0].performClick()
        started(LoginSmsActivity::class.java)
        // A tourist gets a dialog: btnGiftCard goes to login and dismisses it, while btnInvite
        // carries on to the checkout.
        AppConfig.userInfoLiveData.value = Bean(200, "", post("touris/login", "ssid", "s1"))
        rows(w)[0].performClick()
        val tourist = ShadowDialog.getLatestDialog()
        tourist.findViewById<View>(R.id.btnGiftCard).performClick()
        started(LoginSmsActivity::class.java)
        assertFalse(tourist.isShowing)
        rows(w)[0].performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnInvite).performClick()
        assertTrue(w.checkoutHelper.dialog.isShowing)
    }

    @Test
    fun resumeAsksTheOrderStatusUntilPaidThenReloadsTheUser() {
        val c = start(postLogin())
        val w = c.get()
        installWeChat()
        rows(w)[0].performClick()
        counter(w, 1).performClick()
        // A resume before markPaid finds the order unpaid and shows nothing.
        c.pause().resume()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        backend.markPaid()
        c.pause().resume()
        val done = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.pay_success_coin), shadowOf(done).message)
        assertEquals(600, AppConfig.userInfo!!.score)
        // The user is cleared so that the check below proves confirming reloads it again and
        // clears payPending.
        AppConfig.userInfo = null
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(600, AppConfig.userInfo!!.score)
        assertFalse(w.payPending)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun adsFillTheBannerAndAUserUpdateShowsTheBalance() {
        // NATIVE graphics mode gives the loaded drawable real pixels for assertShowsPlaceholder;
        // the backend's single ad opens ad/16 on the backend.
        val w = start(postLogin()).get()
        assertEquals(View.VISIBLE, b(w).cvAd.visibility)
        assertEquals(1, b(w).banner.childCount)
        val icon = b(w).banner.getChildAt(0) as ImageView
        await { icon.drawable != null }
        assertShowsPlaceholder("ad", icon)
        b(w).banner.getChildAt(0).performClick()
        assertEquals(backend.url() + "ad/16", started(WebViewActivity::class.java).getStringExtra("url"))
        val ads = JsonCodec.fromJson("[{\"url\":\"n\"},{\"icon\":\"a.png\",\"url\":\"a\"},{\"icon\":\"b.png\",\"url\":\"b\"}]", Array<AD>::class.java)
        w.onAds(Bean(200, "", ads.toList())) // an ad without an icon shows no image
        b(w).banner.getChildAt(1).performClick()
        assertEquals("b", started(WebViewActivity::class.java).getStringExtra("url"))
        // A user update through userInfoLiveData rewrites the balance with the new score.
        AppConfig.userInfoLiveData.value = Bean(200, "", Gson().fromJson("{\"score\":88}", UserInfo::class.java))
        assertEquals("88", b(w).balance.text.toString())
    }

    @Test
    fun backClosesServiceViewsOpenServiceAndTheFloatIconOpensFeedback() {
        val w = start(postLogin()).get()
        b(w).ivService.performClick()
        started(ServiceChatActivity::class.java)
        b(w).tvService.performClick()
        started(ServiceChatActivity::class.java)
        b(w).floatView.performClick()
        val feedback = started(WebViewActivity::class.java)
        assertEquals(listOf("feedback_title", AppConfig.feedbackUrl, "true"), listOf("title", "url", "base").map { feedback.getStringExtra(it) })
        assertNull(w.supportActionBar)
        tap(b(w).ivBack)
        assertTrue(w.isFinishing)
    }

    @Test
    fun aFailedRequestShowsTheNetworkErrorToast() {
        val w = start(postLogin()).get()
        // With the backend stopped, the reload from a pull fails and the activity toasts
        // network_error.
        backend.stop()
        pull(b(w).refreshLayout)
        assertEquals("network_error", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedUserReloadKeepsTheSignedInUser() {
        val user = postLogin()
        val w = start(user).get()
        // After the backend logs out, a cancelled user reload keeps the very same UserInfo object.
        post("logout")
        w.userRefreshViewModel.onCancel()
        assertSame(user, AppConfig.userInfo)
    }

    @Test
    fun countersThatDoNotParseShowTheServerMessageAndNoCheckout() {
        val w = start(postLogin()).get()
        // The counters string does not parse, so the server message is toasted and no checkout
        // opens.
        w.onOrderCreated(Bean(200, "no counters", "[1, \"x\"]"))
        assertEquals("no counters", ShadowToast.getTextOfLatestToast())
        assertFalse(w.checkoutHelper.dialog.isShowing)
    }
}
