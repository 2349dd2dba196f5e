/*
 * Finds the password-login screen's views by id once, when built around an already inflated root,
 * and exposes them as plain fields so Java callers can read them directly.
 */
package app.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.store.comic.R

/** Binding for activity_login_password. */
class ActivityLoginPasswordBinding(private val rootView: View) : ViewBinding {
    @JvmField val etMobile: EditText = rootView.findViewById(R.id.et_mobile)
    @JvmField val tvForget: TextView = rootView.findViewById(R.id.tv_forget)
    @JvmField val tvAgreement: TextView = rootView.findViewById(R.id.tv_agreement)
    @JvmField val cbAgree: CheckBox = rootView.findViewById(R.id.cb_agree)

    override fun getRoot(): View = rootView
}
