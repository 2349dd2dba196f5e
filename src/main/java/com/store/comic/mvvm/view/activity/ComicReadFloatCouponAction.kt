/*
 * Handles the reader's floating coupon according to step. Step 0 hides the coupon, shows the drag
 * view and refreshes the coupon. Step 1 logs a couponClick event and opens the VIP screen tagged
 * readPageFloatCoupon with the comic id. Any other step throws NullPointerException.
 */
package com.store.comic.mvvm.view.activity

import android.os.Bundle
import android.view.View
import com.analytics.track.EventTracker
import app.prefs.json.ActivityRouter
import app.prefs.json.JsonCodec
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ComicReadFloatCouponAction(
    private val step: Int,
    val activity: ComicReadActivityV2
) :
    Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when(step) {
            // Hides the floating coupon and shows the drag view instead
            0 -> {
                // The binding is fetched again through the static getBinding for each view it
                // changes.
                ComicReadActivityV2.getBinding(activity).floatCoupon.visibility = View.GONE
                ComicReadActivityV2.getBinding(activity).dragView.visibility = View.VISIBLE
                // The refresh runs after the coupon is set to GONE, so its content updates while
                // it is out of sight.
                ComicReadActivityV2.getBinding(activity).floatCoupon.refresh()
            }
            1 -> {
                val map = LinkedHashMap<String, String>()
                map["couponClick"] = "readPageFloatCoupon"
                val eventParam = JSONObject(map)
                JsonCodec.addCommonParams(eventParam)
                EventTracker.instance.track("pageClick", eventParam)
                val bundle = Bundle()
                // The form tag uses the same text as the couponClick value logged above.
                bundle.putString("form", "readPageFloatCoupon")
                bundle.putString("comicId",activity.comicId)
                ActivityRouter.open(Vip2Activity::class.java, bundle)
            }
            else -> throw NullPointerException()
        }
        return Unit
    }
}
