/*
 * Opens a web page whose address comes from AppConfig.customerServiceUrl, read each time pageUrl
 * is called.
 */
package com.store.comic.mvvm.view.activity

import app.config.AppConfig

/** Customer service: the web page of the service chat. */
class ServiceChatActivity : WebViewActivity() {
    override fun pageUrl(): String = AppConfig.customerServiceUrl
}
