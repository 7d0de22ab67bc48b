// Stand-in for AppLovin's ad SDK, an ad service not rebuilt here: only the members this app calls.
// A load before initializeSdk fails; after it, each load is answered with an ad.
package com.applovin.sdk

import android.content.Context
import java.util.WeakHashMap

class AppLovinSdk private constructor() {
    private var initialized = false
    val adService = AppLovinAdService { initialized }

    companion object {
        private val instances = WeakHashMap<Context, AppLovinSdk>()

        /** One SDK an application. */
        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk =
            instances.getOrPut(context.applicationContext) { AppLovinSdk() }

        @JvmStatic
        fun initializeSdk(context: Context) {
            getInstance(context).initialized = true
        }
    }
}

enum class AppLovinAdSize { INTERSTITIAL }

class AppLovinAd(val size: AppLovinAdSize)

interface AppLovinAdLoadListener {
    fun adReceived(ad: AppLovinAd)
    fun failedToReceiveAd(errorCode: Int)
}

class AppLovinAdService(private val initialized: () -> Boolean) {
    fun loadNextAd(size: AppLovinAdSize, listener: AppLovinAdLoadListener) {
        // The stub answers at once, with an ad if initialized and error -1 otherwise, while the
        // real SDK fetches ads over the network and calls back later.
        if (initialized()) listener.adReceived(AppLovinAd(size)) else listener.failedToReceiveAd(-1)
    }
}
