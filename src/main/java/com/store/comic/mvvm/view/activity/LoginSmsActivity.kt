/*
 * SMS-login screen whose agreement line gets a clickable span handled by LoginSmsAgreementSpan.
 * The password-login text is wired to this activity's onClick, which routes to
 * LoginPasswordActivity. The layout is wrapped without a generated binding, so views are found by
 * id.
 */
package com.store.comic.mvvm.view.activity

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.comic.listener.LoginSmsAgreementSpan
import app.prefs.json.ActivityRouter
import com.common.core.base.BaseActivity
import com.store.comic.R

/** SMS login: the agreement link and the way to the password login. */
class LoginSmsActivity : BaseActivity() {
    override fun createBinding(): ViewBinding =
        layoutInflater.inflate(R.layout.activity_login_sms, null).let { ViewBinding { it } }

    override fun initView() {
        val agreement = findViewById<TextView>(R.id.tv_agreement)
        agreement.text = SpannableStringBuilder()
            .append(getString(R.string.label_login_agreement), LoginSmsAgreementSpan(this), 0)
        agreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initListeners() {
        findViewById<View>(R.id.tv_password_login).setOnClickListener(this)
    }

    /**
     * Only tv_password_login is given this listener, so the view is not checked.
     */
    override fun onClick(v: View) {
        ActivityRouter.open(LoginPasswordActivity::class.java)
    }
}
