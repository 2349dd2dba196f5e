/*
 * Wraps an inflated change-bound-mobile root and finds only its resend label, once, at
 * construction.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.store.comic.R

/** Binding for activity_safe_change_bind_mobile. */
class ActivitySafeChangeBindMobileBinding(private val rootView: View) : ViewBinding {
    @JvmField val tvResend: TextView = rootView.findViewById(R.id.tv_resend)

    override fun getRoot(): View = rootView
}
