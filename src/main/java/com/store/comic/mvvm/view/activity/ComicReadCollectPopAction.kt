/*
 * Runs one of three actions from the reader's collect pop-up, chosen by step. Step 0 follows the
 * comic and then finishes the reader. Step 1 logs a collectPopClick event and opens the VIP screen
 * tagged collectPop. Step 2 only finishes. Any other step throws NullPointerException.
 */
package com.store.comic.mvvm.view.activity

import android.os.Bundle
import com.analytics.track.EventTracker
import app.prefs.json.ActivityRouter
import app.prefs.json.JsonCodec
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ComicReadCollectPopAction(
    private val step: Int,
    val activity: ComicReadActivityV2
) :
    Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when(step) {
            // Follows the comic before leaving the reader
            0 -> {
                // The id is checked before the non-null assertion. When it is null, the reader
                // still finishes without following the comic.
                if(activity.comicId != null) {
                    activity.followViewModel.followFromReader(comicId = activity.comicId!!)
                }
                activity.finish()
            }
            1 -> {
                val map = LinkedHashMap<String, String?>()
                // The event value is the comic id itself, which may be null.
                map["collectPopClick"] = activity.comicId
                val eventParam = JSONObject(map)
                JsonCodec.addCommonParams(eventParam)
                EventTracker.instance.track("pageClick", eventParam)
                val bundle = Bundle()
                bundle.putString("form", "collectPop")
                bundle.putString("comicId",activity.comicId)
                ActivityRouter.open(Vip2Activity::class.java, bundle)
            }
            2 -> {
                activity.finish()
            }
            else -> throw NullPointerException()
        }
        return Unit
    }
}
