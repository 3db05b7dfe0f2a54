// Stand-in for the CSJ (openadsdk) ad loader (not served): loads from the stand-ins' ad inventory.
package com.bytedance.sdk.openadsdk

import stubs.AdInventory

class TTAdNative {

    interface FeedAdListener {
        fun onError(code: Int, message: String?)

        fun onFeedAdLoad(ads: MutableList<TTFeedAd>?)
    }

    /**
     * Answers from the local inventory file with at most one ad, whatever count was asked for,
     * instead of from the CSJ ad server.
     */
    fun loadFeedAd(adSlot: AdSlot, listener: FeedAdListener) = AdInventory.load(adSlot.codeId) { entry ->
        if (entry == null) listener.onError(40004, "no ad for ${adSlot.codeId}")
        else listener.onFeedAdLoad(mutableListOf(TTFeedAd(entry)))
    }
}
