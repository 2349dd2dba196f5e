/*
 * Launcher flow. onCreate requests the config, and both outcomes lead to loadSplashAd, so the ad
 * shows even when the config call fails. loadSplashAd adapts the ad SDK's listener to
 * SplashAdListener, which is given this activity. navigateNext then opens MainActivity and
 * finishes.
 */
package com.store.comic.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.api.AboutModel
import app.comic.callback.ConfigCallback
import app.comic.listener.SplashAdListener
import app.config.AppConfig
import cn.admobiletop.adsuyi.ad.ADSuyiSplashAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiSplashAdListener
import com.shulin.tools.bean.Bean
import com.store.comic.R
import com.store.comic.mvvm.model.bean.Config
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The launcher: asks the server's config first, then shows the splash ad in fl_container; when it closes or fails,
 * the main screen opens.
 */
class SplashRotationV2Activity : AppCompatActivity(), ConfigCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Success and failure both arrive on the main thread through method references to the
        // ConfigCallback methods, so the ad view is touched only there.
        AboutModel().config.observeOn(AndroidSchedulers.mainThread()).subscribe(::onConfigLoaded, ::onError)
    }

    /** A config the server sends replaces the compiled default; with it or without, the splash ad loads. */
    override fun onConfigLoaded(bean: Bean<Config>) {
        // A 200 with null data, or any other code, keeps the current config.
        if (bean.code == 200 && bean.data != null) AppConfig.config = bean.data
        loadSplashAd()
    }

    override fun onError(e: Throwable) = loadSplashAd()

    private fun loadSplashAd() {
        val callback = SplashAdListener(this)
        // The ad renders into fl_container, so setContentView must already have run.
        val splashAd = ADSuyiSplashAd(this, findViewById(R.id.fl_container))
        splashAd.setListener(object : ADSuyiSplashAdListener {
            override fun onAdReceive(info: ADSuyiAdInfo) = callback.onAdLoaded()
            override fun onAdExpose(info: ADSuyiAdInfo) = callback.onAdExposure()
            override fun onAdClick(info: ADSuyiAdInfo) = callback.onAdClick()
            override fun onAdSkip(info: ADSuyiAdInfo) = callback.onAdSkip()
            override fun onAdClose(info: ADSuyiAdInfo) = callback.onAdClose()
            // Only error.error is passed on to SplashAdListener.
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
            // Finishing takes the splash off the back stack, so back from the main screen does not
            // return here.
            a.finish()
        }
    }
}
