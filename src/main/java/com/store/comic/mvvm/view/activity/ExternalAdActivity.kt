/*
 * Hosts one full-screen ad chosen by the "type" extra and keeps the user on it until closeAd runs.
 * onCreate starts loading either a reward video through a listener chain or an interstitial
 * through AdStateAdapter. Each listener is given this activity and can end it through closeAd,
 * which sets backAllowed and then finishes.
 */
package com.store.comic.mvvm.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.AdStateAdapter
import app.comic.listener.ExternalAdListener
import app.comic.listener.ExternalAdRewardListener
import app.helper.RewardVodAdListener
import cn.admobiletop.adsuyi.ad.ADSuyiRewardVodAd
import com.store.comic.mvvm.model.bean.AdGroup

/** A full-screen ad: an interstitial, or a reward video when extra "type" is "reward". Back waits for the ad. */
class ExternalAdActivity : AppCompatActivity() {
    /** Set once the ad has closed or failed; back is ignored until then. */
    @JvmField
    var backAllowed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any other value of the extra, or no extra at all, takes the interstitial branch.
        if (intent.getStringExtra("type") == "reward") {
            val ad = ADSuyiRewardVodAd(this)
            ad.setListener(RewardVodAdListener(ExternalAdRewardListener(this), AdGroup()))
            ad.loadAd("YOUR_REWARD_VOD_POS_ID")
        } else {
            AdStateAdapter.loadInterstitial(this, "YOUR_INTERSTITIAL_POS_ID", ExternalAdListener(this))
        }
    }

    override fun onBackPressed() {
        if (backAllowed) super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun closeAd(activity: ExternalAdActivity) {
            activity.backAllowed = true
            activity.finish()
        }
    }
}
