/*
 * Checks the about, web page, login and router paths under Robolectric, without the ScreenTest
 * base. Each test builds a screen, triggers a click or a clickable span, and reads the launched
 * intent from the application's shadow. assertStarted consumes the next started intent and checks
 * its class. assertWebPage also checks the title and URL extras handed to the web page screen.
 */
package com.store.comic.mvvm.view.activity

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.binding.ComicDetailsHelper
import app.comic.listener.ForgetPasswordSpan
import app.comic.listener.LoginPasswordAgreementSpan
import app.comic.listener.LoginSmsAgreementSpan
import app.comic.listener.WebLinkSpan
import app.config.AppConfig
import app.core.AppLifecycleCallbacks
import app.prefs.json.ActivityRouter
import com.common.core.util.ToastHelper
import com.store.comic.R
import com.store.comic.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensFoundationTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun forgetEarlierScreens() {
        // Both statics outlive the previous test's application.
        AppLifecycleCallbacks.current = null
        ToastHelper.toast = null
    }

    /**
     * Returns null when nothing was started, which is how the forgot-password step shows that no
     * screen was launched.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun assertStarted(cls: Class<*>): Intent {
        val intent = nextStarted()!!
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    private fun assertWebPage(title: Int, url: String) {
        val intent = assertStarted(WebViewActivity::class.java)
        assertEquals(app.getString(title), intent.getStringExtra("title"))
        assertEquals(url, intent.getStringExtra("url"))
    }

    /**
     * The text must hold exactly one span of the given type, since single throws on none or
     * several. The span's onClick is called with the view, just as a tap on the link would call
     * it.
     */
    private fun <T : ClickableSpan> click(view: TextView, type: Class<T>) =
        (view.text as Spanned).getSpans(0, view.text.length, type).single().onClick(view)

    /**
     * The last URL the shadow WebView was asked to load; no page is actually fetched.
     */
    private fun loadedUrl(activity: WebViewActivity) = shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl

    @Test
    fun aboutShowsVersionOpensAgreementsAndCloses() {
        val about = buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("V8.1.8", about.findViewById<TextView>(R.id.tv_version).text.toString())
        about.findViewById<View>(R.id.tv_user_agreement).performClick()
        assertWebPage(R.string.about_app_user_agreement, AppConfig.userAgreementUrl)
        about.findViewById<View>(R.id.tv_privacy_agreement).performClick()
        assertWebPage(R.string.about_app_privacy_agreement, AppConfig.privacyAgreementUrl)
        about.findViewById<View>(R.id.tv_recharge_agreement).performClick()
        assertWebPage(R.string.about_app_recharge_agreement, AppConfig.rechargeAgreementUrl)
        // The screen draws its own title bar instead of an action bar, and its back icon finishes
        // it.
        assertNull(about.supportActionBar)
        tap(about.findViewById(R.id.iv_back))
        assertTrue(about.isFinishing)
    }

    @Test
    fun webPageShowsTitleAndLoadsUrlAndServiceLoadsServiceUrl() {
        val intent = Intent(app, WebViewActivity::class.java).putExtra("title", "Help").putExtra("url", "https://help.example/")
        val web = buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("Help", web.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("https://help.example/", loadedUrl(web))
        assertEquals(AppConfig.customerServiceUrl, loadedUrl(buildActivity(ServiceChatActivity::class.java).setup().get()))
    }

    @Test
    fun passwordLoginLinksAndForgotPasswordOnlyOnceAgreed() {
        val login = buildActivity(LoginPasswordActivity::class.java).setup().get()
        val binding = LoginPasswordActivity.getBinding(login)
        click(binding.tvAgreement, LoginPasswordAgreementSpan::class.java)
        assertWebPage(R.string.label_login_agreement, AppConfig.userAgreementUrl)
        click(binding.tvAgreement, WebLinkSpan::class.java)
        assertWebPage(R.string.label_privacy_agreement, AppConfig.privacyAgreementUrl)

        // The number is entered before the link is tapped, so the reset screen can be checked for
        // it.
        binding.etMobile.setText("13800000000")
        // The agreement box is not yet ticked, so the link starts nothing and only shows the
        // agree-first toast.
        click(binding.tvForget, ForgetPasswordSpan::class.java)
        assertNull(nextStarted())
        assertEquals(app.getString(R.string.login_agree_first_tip), ShadowToast.getTextOfLatestToast())

        binding.cbAgree.performClick()
        click(binding.tvForget, ForgetPasswordSpan::class.java)
        // The reset screen is built from the launched intent, so the number reaches it through the
        // intent's extras.
        val reset = buildActivity(LoginForgetPasswordActivity::class.java, assertStarted(LoginForgetPasswordActivity::class.java)).setup().get()
        assertEquals("13800000000", reset.findViewById<EditText>(R.id.et_mobile).text.toString())
    }

    @Test
    fun smsLoginAgreementOpensWebPageAndLinkOpensPasswordLogin() {
        val sms = buildActivity(LoginSmsActivity::class.java).setup().get()
        click(sms.findViewById(R.id.tv_agreement), LoginSmsAgreementSpan::class.java)
        assertWebPage(R.string.label_login_agreement, AppConfig.userAgreementUrl)
        sms.findViewById<View>(R.id.tv_password_login).performClick()
        assertStarted(LoginPasswordActivity::class.java)
    }

    @Test
    fun loginHelperOpensLoginScreen() {
        // Any built activity serves as the host, and show starts the SMS login screen from it.
        ComicDetailsHelper.show(buildActivity(AboutActivity::class.java).setup().get())
        assertStarted(LoginSmsActivity::class.java)
    }

    @Test
    fun routerWithNoScreenShownStartsInNewTask() {
        // With current cleared in @Before, no screen is in front, so the router starts from the
        // application context. Android requires FLAG_ACTIVITY_NEW_TASK for that kind of start.
        ActivityRouter.open(WebViewActivity::class.java)
        // A bitwise and, so the check passes whatever other flags are set.
        assertTrue(assertStarted(WebViewActivity::class.java).flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
