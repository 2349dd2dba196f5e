/*
 * Routes clicks on options in the reader to purchase screens, ad unlock reporting or a plain
 * close, with the option picked by the step given at construction. Every branch first records the
 * click with ClickTracker. All steps except 3 send a "pageClick" event whose readPageClick value
 * names the option, with common parameters added by JsonCodec. Each branch ends by closing the
 * activity's presenter if one is set. Steps 0 and 4 open the special event screen when the
 * config's weekVip flag is on, and otherwise open the VIP screen with a "form" tag and the comic
 * id.
 */
package com.store.comic.mvvm.view.activity

import android.os.Bundle
import android.view.View
import com.analytics.track.EventTracker
import app.track.ClickTracker
import app.prefs.json.ActivityRouter
import app.prefs.json.JsonCodec
import app.config.AppConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import org.json.JSONObject

class ComicReadClickListener(
    private val step: Int,
    val activity: ComicReadActivityV2
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Only steps 0 to 4 are handled, and any other value throws NullPointerException, so the
        // listener must be built with one of them.
        when (step) {
            0 -> {
                ClickTracker.trackClick(v)
                val config = AppConfig.config
                val weekVip = config.weekVip
                if (weekVip) {
                    ActivityRouter.open(SpecialEventActivity::class.java)
                } else {
                    val bundle = Bundle()
                    // The "form" tag uses the same text as the readPageClick value logged below
                    // for this step, valueSpecial.
                    bundle.putString("form", "valueSpecial")
                    bundle.putString("comicId", activity.comicId)
                    ActivityRouter.open(Vip2Activity::class.java, bundle)
                }
                val map = LinkedHashMap<String, String>()
                map["readPageClick"] = "valueSpecial"
                val eventParam = JSONObject(map)
                JsonCodec.addCommonParams(eventParam)
                EventTracker.instance.track("pageClick", eventParam)
                // The presenter is closed only after routing and logging, so the prompt is
                // dismissed even when a new screen was just opened.
                activity.presenter?.close()
                // Click time is collected into a local map only
                val timeMap = HashMap<String, String>()
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val curDate = Date(System.currentTimeMillis())
                timeMap["time"] = formatter.format(curDate)
            }
            1 -> {
                ClickTracker.trackClick(v)
                val map = LinkedHashMap<String, String>()
                map["readPageClick"] = "closeButton"
                val eventParam = JSONObject(map)
                JsonCodec.addCommonParams(eventParam)
                EventTracker.instance.track("pageClick", eventParam)
                activity.presenter?.close()
            }
            2 -> {
                ClickTracker.trackClick(v)
                val map = LinkedHashMap<String, String>()
                map["readPageClick"] = "watchAdUnlock"
                val eventParam = JSONObject(map)
                JsonCodec.addCommonParams(eventParam)
                EventTracker.instance.track("pageClick", eventParam)
                // This is the only branch that reports a task to the activity. It passes 1 and
                // reports before closing the presenter.
                activity.reportTask(1)
                activity.presenter?.close()
            }
            3 -> {
                // Step 3 records the raw click and closes the presenter but sends no pageClick
                // event.
                ClickTracker.trackClick(v)
                activity.presenter?.close()
            }
            4 -> {
                ClickTracker.trackClick(v)
                val config = AppConfig.config
                val weekVip = config.weekVip
                if (weekVip) {
                    ActivityRouter.open(SpecialEventActivity::class.java)
                } else {
                    val bundle = Bundle()
                    // For this step the form tag is cannotWait, and the event below logs the same
                    // text.
                    bundle.putString("form", "cannotWait")
                    bundle.putString("comicId", activity.comicId)
                    ActivityRouter.open(Vip2Activity::class.java, bundle)
                }
                // Click time is collected into a local map only
                val timeMap = HashMap<String, String>()
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val curDate = Date(System.currentTimeMillis())
                timeMap["time"] = formatter.format(curDate)
                val map = LinkedHashMap<String, String>()
                map["readPageClick"] = "cannotWait"
                val eventParam = JSONObject(map)
                JsonCodec.addCommonParams(eventParam)
                EventTracker.instance.track("pageClick", eventParam)
                activity.presenter?.close()
            }
            else -> throw NullPointerException()
        }
        return
    }
}
