/*
 * Mobile-binding screen where the resend text both sends the code request and shows the countdown.
 * A tap disables it and sends the typed mobile through UserRepository. On code 200 it starts
 * ResendCountDownTimer with this activity. On a bad code or an error, failed shows the message,
 * and enableResend restores the label and enables the view again.
 */
package com.store.comic.mvvm.view.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import app.api.UserRepository
import app.comic.listener.ResendCountDownTimer
import app.databinding.ActivitySafeBindMobileBinding
import com.common.core.base.BaseActivity
import com.common.core.util.ToastHelper
import com.store.comic.R
import io.reactivex.android.schedulers.AndroidSchedulers

/** Bind a mobile: "get code" sends the SMS code, then counts down until it may be sent again. */
class SafeBindMobileActivity : BaseActivity() {
    override fun createBinding(): ViewBinding =
        ActivitySafeBindMobileBinding(layoutInflater.inflate(R.layout.activity_safe_bind_mobile, null))

    override fun initListeners() {
        getBinding(this).tvResend.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Disabling the view first stops a second tap from sending another request while this one
        // is still open.
        v.isEnabled = false
        UserRepository().submitFeedback(getBinding(this).etMobile.text.toString(), 1, "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only code 200 starts the countdown; the view stays disabled until enableResend
                // runs.
                if (it.code == 200) ResendCountDownTimer(this, 60000, 60000, 1000).start()
                else failed(it.msg)
            }, { failed(it.message) })
    }

    private fun failed(message: String?) {
        ToastHelper.show(message)
        enableResend()
    }

    fun enableResend() {
        val tvResend = getBinding(this).tvResend
        tvResend.isEnabled = true
        tvResend.setText(R.string.safe_send_code)
    }

    companion object {
        @JvmStatic
        fun getBinding(activity: SafeBindMobileActivity) = activity.binding as ActivitySafeBindMobileBinding
    }
}
