// Stand-in for AppLovin's interstitial view, an ad service not rebuilt here: showing an ad writes
// a log line instead of drawing it.
package com.applovin.adview

import android.content.Context
import android.util.Log
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdk

object AppLovinInterstitialAd {
    @JvmStatic
    fun create(sdk: AppLovinSdk, context: Context) = AppLovinInterstitialAdDialog(context)
}

class AppLovinInterstitialAdDialog(private val context: Context) {
    /**
     * The real AppLovin dialog displays the ad, but this stub only writes a log line.
     */
    fun showAndRender(ad: AppLovinAd) {
        Log.i("AppLovin", "showing ${ad.size} ad on ${context.javaClass.simpleName}")
    }
}
