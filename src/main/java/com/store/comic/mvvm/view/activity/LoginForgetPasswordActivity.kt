/*
 * Password-reset screen that inflates its layout without a generated binding and fills the mobile
 * field from the "mobile" extra.
 */
package com.store.comic.mvvm.view.activity

import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.common.core.base.BaseActivity
import com.store.comic.R

/** Password reset: shows the mobile number typed on the login screen. */
class LoginForgetPasswordActivity : BaseActivity() {
    override fun createBinding(): ViewBinding =
        layoutInflater.inflate(R.layout.activity_login_forget_password, null).let { ViewBinding { it } }

    override fun initView() {
        // With no "mobile" extra the field is set from null and stays empty.
        findViewById<EditText>(R.id.et_mobile).setText(intent.getStringExtra("mobile"))
    }
}
