/*
 * Settings screen that takes a snapshot of AppConfig.userInfo and builds a TextListener. The
 * listener sends a given value through TaskRepository.removeItem and toasts on a non-200 code or
 * an error. Changes to the auto-buy switch go to SetUpAutoBuyListener with this activity, which
 * has public access to userInfo and autoBuyViewModel. initView must run before any switch change,
 * because autoBuyViewModel is lateinit.
 */
package com.store.comic.mvvm.view.activity

import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import app.api.TaskRepository
import app.comic.callback.TextListener
import app.comic.listener.SetUpAutoBuyListener
import app.config.AppConfig
import com.common.core.base.BaseActivity
import com.common.core.util.ToastHelper
import com.store.comic.R
import com.store.comic.mvvm.model.bean.UserInfo
import io.reactivex.android.schedulers.AndroidSchedulers

/** Settings: the auto-buy switch, sent to the server for a signed-in user. */
class SetUpActivity : BaseActivity() {
    /** The signed-in user when the screen opened; null when signed out. */
    @JvmField
    var userInfo: UserInfo? = null

    /** Sends the auto-buy setting ("1" on, "0" off). */
    lateinit var autoBuyViewModel: TextListener

    override fun createBinding(): ViewBinding =
        layoutInflater.inflate(R.layout.activity_set_up, null).let { ViewBinding { it } }

    override fun initView() {
        userInfo = AppConfig.userInfo
        autoBuyViewModel = TextListener { value ->
            TaskRepository().removeItem(value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (it.code != 200) ToastHelper.show(it.msg) }, { ToastHelper.show(it.message) })
        }
    }

    override fun initListeners() {
        findViewById<CompoundButton>(R.id.sw_auto_buy).setOnCheckedChangeListener(SetUpAutoBuyListener(this))
    }
}
