/*
 * Starts LoginSmsActivity over the given activity with a plain intent, so the calling activity
 * stays beneath it.
 */
package app.binding

import android.app.Activity
import android.content.Intent
import com.store.comic.mvvm.view.activity.LoginSmsActivity

/** Sends the user to the login screen. */
object ComicDetailsHelper {
    fun show(activity: Activity) {
        activity.startActivity(Intent(activity, LoginSmsActivity::class.java))
    }
}
