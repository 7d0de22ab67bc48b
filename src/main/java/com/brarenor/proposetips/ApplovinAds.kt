/*
 * Fetches an AppLovin interstitial through the SDK and shows it on the kept activity only when the
 * mode asks for it. The load listener is the only path from load to show, so nothing appears
 * unless the SDK answers with an ad, and a failed load ends quietly.
 */
package com.brarenor.proposetips

import android.app.Activity
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

/**
 * AppLovin interstitials for one activity. Built before the activity's onCreate, so it only keeps
 * the activity; the SDK is asked for nothing until a load.
 */
class ApplovinAds(private val activity: Activity) {

    /**
     * Asks the SDK for an interstitial and shows it once loaded if mode is "show". A failed load,
     * such as one before the SDK is initialized, shows nothing.
     */
    fun load_Applovin_Interstitial(mode: String) {
        val sdk = AppLovinSdk.getInstance(activity)
        sdk.adService.loadNextAd(AppLovinAdSize.INTERSTITIAL, object : AppLovinAdLoadListener {
            override fun adReceived(ad: AppLovinAd) {
                // The match is exact and case-sensitive, so any other mode, such as "load",
                // receives the ad and drops it without showing it.
                if (mode == "show") {
                    AppLovinInterstitialAd.create(sdk, activity).showAndRender(ad)
                }
            }

            override fun failedToReceiveAd(errorCode: Int) {
            }
        })
    }
}
