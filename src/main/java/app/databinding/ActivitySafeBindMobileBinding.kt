/*
 * Finds the bind-mobile screen's number field and resend label once, in the constructor, from an
 * inflated root passed in.
 */
package app.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.store.comic.R

/** Binding for activity_safe_bind_mobile. */
class ActivitySafeBindMobileBinding(private val rootView: View) : ViewBinding {
    @JvmField val etMobile: EditText = rootView.findViewById(R.id.et_mobile)
    @JvmField val tvResend: TextView = rootView.findViewById(R.id.tv_resend)

    override fun getRoot(): View = rootView
}
