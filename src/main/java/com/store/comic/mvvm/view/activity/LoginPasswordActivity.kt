/*
 * Password-login screen whose two text lines carry clickable spans: one opens the forgot-password
 * flow, two open agreements. Each span object is given this activity. The public agreed field
 * follows the checkbox so that other code can read it. getBinding casts the base class's binding
 * to the typed one built in createBinding.
 */
package com.store.comic.mvvm.view.activity

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.viewbinding.ViewBinding
import app.comic.listener.ForgetPasswordSpan
import app.comic.listener.LoginPasswordAgreementSpan
import app.comic.listener.WebLinkSpan
import app.databinding.ActivityLoginPasswordBinding
import com.common.core.base.BaseActivity
import com.store.comic.R

/** Password login: the forgot-password link and the agreement links, usable once agreed. */
class LoginPasswordActivity : BaseActivity() {
    /** Whether the agreement box is ticked. */
    @JvmField
    var agreed = false

    override fun createBinding(): ViewBinding =
        ActivityLoginPasswordBinding(layoutInflater.inflate(R.layout.activity_login_password, null))

    override fun initView() {
        val binding = getBinding(this)
        binding.tvForget.text = SpannableStringBuilder()
            .append(getString(R.string.login_forget_password), ForgetPasswordSpan(this), 0)
        // Without LinkMovementMethod the spans are drawn but taps on them do nothing.
        binding.tvForget.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = SpannableStringBuilder()
            .append(getString(R.string.label_login_agreement), LoginPasswordAgreementSpan(this), 0)
            .append(" ")
            .append(getString(R.string.label_privacy_agreement), WebLinkSpan(this), 0)
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initListeners() {
        getBinding(this).cbAgree.setOnCheckedChangeListener { _, checked -> agreed = checked }
    }

    companion object {
        @JvmStatic
        fun getBinding(activity: LoginPasswordActivity) = activity.binding as ActivityLoginPasswordBinding
    }
}
