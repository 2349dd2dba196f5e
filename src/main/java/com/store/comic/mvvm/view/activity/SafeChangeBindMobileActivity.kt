/*
 * Screen for changing the bound mobile, with the same send-and-count-down flow as the binding
 * screen, except that the request carries no typed number. A tap disables tvResend and calls the
 * repository. On code 200 it starts SmsCountDownTimer with this activity. Otherwise failed toasts
 * the message, and resetSendCode makes the text tappable again with the send-code label.
 */
package com.store.comic.mvvm.view.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import app.api.UserRepository
import app.comic.listener.SmsCountDownTimer
import app.databinding.ActivitySafeChangeBindMobileBinding
import com.common.core.base.BaseActivity
import com.common.core.util.ToastHelper
import com.store.comic.R
import io.reactivex.android.schedulers.AndroidSchedulers

/** Change the bound mobile: first a code to the bound mobile, with a countdown before it may be sent again. */
class SafeChangeBindMobileActivity : BaseActivity() {
    override fun createBinding(): ViewBinding =
        ActivitySafeChangeBindMobileBinding(layoutInflater.inflate(R.layout.activity_safe_change_bind_mobile, null))

    override fun initListeners() {
        (binding as ActivitySafeChangeBindMobileBinding).tvResend.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The view stays disabled after a success; resetSendCode is the only code in this file
        // that turns it back on.
        v.isEnabled = false
        // logout() is the repository's name for my/binding_mobile_replay: a code to the bound mobile.
        UserRepository().logout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == 200) SmsCountDownTimer(this, 60000, 60000, 1000).start()
                else failed(it.msg)
            }, { failed(it.message) })
    }

    private fun failed(message: String?) {
        ToastHelper.show(message)
        resetSendCode()
    }

    fun resetSendCode() {
        val tvResend = (binding as ActivitySafeChangeBindMobileBinding).tvResend
        tvResend.isEnabled = true
        tvResend.setText(R.string.safe_send_code)
    }
}
