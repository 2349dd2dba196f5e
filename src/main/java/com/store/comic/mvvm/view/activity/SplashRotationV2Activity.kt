package com.store.comic.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.comic.listener.SplashAdListener
import cn.admobiletop.adsuyi.ad.ADSuyiSplashAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiSplashAdListener
import com.store.comic.R

/** The launcher: shows the splash ad in fl_container; when it closes or fails, the main screen opens. */
class SplashRotationV2Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val callback = SplashAdListener(this)
        val splashAd = ADSuyiSplashAd(this, findViewById(R.id.fl_container))
        splashAd.setListener(object : ADSuyiSplashAdListener {
            override fun onAdReceive(info: ADSuyiAdInfo) = callback.onAdLoaded()
            override fun onAdExpose(info: ADSuyiAdInfo) = callback.onAdExposure()
            override fun onAdClick(info: ADSuyiAdInfo) = callback.onAdClick()
            override fun onAdSkip(info: ADSuyiAdInfo) = callback.onAdSkip()
            override fun onAdClose(info: ADSuyiAdInfo) = callback.onAdClose()
            override fun onAdFailed(error: ADSuyiError) = callback.onAdFailed(error.error)
        })
        splashAd.loadAd("YOUR_SPLASH_POS_ID")
    }

    companion object {
        /** Opens the main screen and leaves; a second call (a close after a failure) does nothing. */
        @JvmStatic
        fun navigateNext(a: SplashRotationV2Activity) {
            if (a.isFinishing) return
            a.startActivity(Intent(a, MainActivity::class.java))
            a.finish()
        }
    }
}
