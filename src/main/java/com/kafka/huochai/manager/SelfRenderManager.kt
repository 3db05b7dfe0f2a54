/*
 * Each render builds a title TextView as the container's first child and registers the container
 * with a single click view. It then forwards the SDK's show and click to the listener, passing
 * whichever item they came from. A CSJ show also records its eCPM in GMAdPriceManager under
 * info.csjAdId, so getGMAdPrice returns that value afterwards. A PL show records nothing.
 */
package com.kafka.huochai.manager

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.kafka.huochai.data.bean.BigRewardItemInfo
import xyz.adscope.amps.ad.unified.inter.AMPSUnifiedNativeItem

/**
 * Renders one ad, a PL item or a CSJ feed ad, into a container and registers it with its SDK, so
 * the SDK's show and click reach the listener. With isFullClick the whole ad is the click area,
 * else only its title.
 */
class SelfRenderManager(
    val isFullClick: Boolean = true,
    private val listener: IOnSelfRenderAdStatusListener? = null
) {

    interface IOnSelfRenderAdStatusListener {
        fun onAdShow(data: AMPSUnifiedNativeItem?, ad: TTFeedAd?)

        fun onAdClick(data: AMPSUnifiedNativeItem?, ad: TTFeedAd?)
    }

    fun render(container: FrameLayout, info: BigRewardItemInfo) {
        // Clears the container, so a second render replaces the earlier ad instead of stacking a
        // second title.
        container.removeAllViews()
        val titleView = TextView(container.context)
        container.addView(titleView)
        val clickViews = listOf(if (isFullClick) container else titleView)

        info.unifiedNativeItem?.let { item ->
            titleView.text = item.title
            item.registerViewForInteraction(container, clickViews, object : AMPSUnifiedNativeItem.InteractionListener {
                override fun onAdShow() {
                    listener?.onAdShow(item, null)
                }

                override fun onAdClicked(view: View) {
                    listener?.onAdClick(item, null)
                }
            })
        }
        // If both items are set, both register and the CSJ title overwrites the PL one.
        info.ttFeedAd?.let { ad ->
            titleView.text = ad.title
            ad.registerViewForInteraction(container, clickViews, object : TTFeedAd.AdInteractionListener {
                override fun onAdShow(ad: TTFeedAd) {
                    GMAdPriceManager.setGMAdPrice(info.csjAdId, ad.mediationManager.showEcpm.ecpm)
                    listener?.onAdShow(null, ad)
                }

                override fun onAdClicked(view: View, ad: TTFeedAd) {
                    listener?.onAdClick(null, ad)
                }
            })
        }
    }
}
