/*
 * Shows a web page under a title bar. initView puts the caller's "title" extra in the title view,
 * turns on JavaScript and loads the address from pageUrl. A click routed to onClick, such as the
 * back icon, closes the screen. Subclasses override pageUrl to supply a different address.
 */
package com.store.comic.mvvm.view.activity

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.common.core.base.BaseActivity
import com.store.comic.R

/** Web page: shows the "title" extra and loads the "url" extra. */
open class WebViewActivity : BaseActivity() {
    override fun createBinding(): ViewBinding =
        layoutInflater.inflate(R.layout.activity_web_view, null).let { ViewBinding { it } }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(pageUrl())
    }

    override fun initListeners() {
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        finish()
    }

    /**
     * A missing "url" extra yields an empty string, so loadUrl never receives null.
     */
    open fun pageUrl(): String = intent.getStringExtra("url") ?: ""
}
