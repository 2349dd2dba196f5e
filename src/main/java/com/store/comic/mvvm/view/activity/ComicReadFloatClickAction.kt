/*
 * Handles a tap on the reader's floating ad. It logs a ReadPageClick event carrying the comic id
 * and the user's VIP flag, then reports the ad click with the placement "floating".
 */
package com.store.comic.mvvm.view.activity

import com.analytics.track.EventTracker
import app.prefs.json.JsonCodec
import app.config.AppConfig
import com.app.main.mvp.ui.util.AdReporter
import com.store.comic.mvvm.model.bean.AD
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ComicReadFloatClickAction(
    private val ad: AD,
    val activity: ComicReadActivityV2
) :
    Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, String?>()
        map["floatClick"] = activity.comicId
        val userInfo = AppConfig.userInfo
        // With no user info, the safe call yields null and toString stores the text "null".
        map["userVip"] = userInfo?.isvip.toString()
        val eventParam = JSONObject(map)
        JsonCodec.addCommonParams(eventParam)
        EventTracker.instance.track("ReadPageClick", eventParam)
        AdReporter.reportAdClick(ad, "floating", activity.comicId)
        return Unit
    }
}
