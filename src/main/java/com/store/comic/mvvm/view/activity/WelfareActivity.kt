/*
 * Loads an interstitial ad as soon as the screen is created and sets no layout of its own. The
 * ad's events go to an InterstitialAdListener built from a WelfareAdListener, an empty AdGroup and
 * this activity.
 */
package com.store.comic.mvvm.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.comic.listener.WelfareAdListener
import app.helper.InterstitialAdListener
import cn.admobiletop.adsuyi.ad.ADSuyiInterstitialAd
import com.store.comic.mvvm.model.bean.AdGroup

/** The welfare screen: opens with an interstitial, which the screen itself ignores. */
class WelfareActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ad = ADSuyiInterstitialAd(this)
        ad.setListener(InterstitialAdListener(WelfareAdListener(this), AdGroup(), this))
        ad.loadAd("YOUR_INTERSTITIAL_POS_ID")
    }
}
