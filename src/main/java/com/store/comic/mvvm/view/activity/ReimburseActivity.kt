/*
 * VIP refund screen built on VipViewModel and the VipCallback methods this activity implements.
 * initView loads the usage time, and the submit button sends the contact and content fields.
 * onVipLoaded shows the days used. onVipAction builds a message and a button in code and shows
 * them in a ComicDetailsPresenter. Any non-200 code or error becomes a toast.
 */
package com.store.comic.mvvm.view.activity

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.comic.callback.VipCallback
import app.comic.listener.ReimburseClickListener
import app.member.vip.VipViewModel
import app.presenter.ComicDetailsPresenter
import com.common.core.base.BaseActivity
import com.common.core.base.ViewModelUtil
import com.common.core.util.ToastHelper
import com.shulin.tools.bean.Bean
import com.store.comic.R
import com.store.comic.mvvm.model.bean.VipUseBean

/** VIP refund: shows the VIP usage, submits a refund request and confirms it in a dialog. */
class ReimburseActivity : BaseActivity(), VipCallback {
    /** The result dialog of the last refund submitted; its button refreshes it. */
    @JvmField
    var presenter: ComicDetailsPresenter? = null
    private lateinit var vipViewModel: VipViewModel

    override fun createBinding(): ViewBinding =
        layoutInflater.inflate(R.layout.activity_reimburse, null).let { ViewBinding { it } }

    override fun initView() {
        vipViewModel = ViewModelUtil.get(this, VipViewModel::class.java)
        vipViewModel.loadVipUseTime()
    }

    override fun initListeners() {
        findViewById<View>(R.id.btn_submit).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Both fields are passed untrimmed and may be empty.
        vipViewModel.refund(findViewById<EditText>(R.id.et_contact).text.toString(),
            findViewById<EditText>(R.id.et_content).text.toString())
    }

    override fun onVipLoaded(bean: Bean<VipUseBean>) {
        if (bean.code == 200) {
            // On code 200 the days value fills the placeholder of reimburse_vip_used; any other
            // code shows the server's message instead.
            findViewById<TextView>(R.id.tv_vip_use).text = getString(R.string.reimburse_vip_used, bean.data.days)
        } else {
            ToastHelper.show(bean.msg)
        }
    }

    /** The dialog's first binding shows the result; its button then reloads the usage and closes it. */
    override fun onVipAction(bean: Bean<Any>) {
        if (bean.code != 200) {
            ToastHelper.show(bean.msg)
            return
        }
        // The views are created on each successful result, so every refund gets a fresh content
        // layout and a fresh presenter, which replaces the field.
        val message = TextView(this)
        message.setText(R.string.reimburse_submitted)
        val button = Button(this)
        button.setText(R.string.reimburse_ok)
        button.setOnClickListener(ReimburseClickListener(this))
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.addView(message)
        content.addView(button)
        // content.parent being null is the only marker of the first run. Once content has been
        // added, every later call takes the reload-and-close branch.
        presenter = ComicDetailsPresenter(this) {
            if (content.parent == null) {
                it.binding.container.addView(content)
            } else {
                vipViewModel.loadVipUseTime()
                it.close()
            }
        }.also { it.show() }
    }

    override fun onError(e: Throwable) {
        ToastHelper.show(e.message)
    }
}
