/*
 * Relays show and click events from the 35 self-render ad into the fragment. A show copies that
 * render's full-click setting into page state, and a click queues the fragment's click message.
 */
package com.kafka.huochai.ui.pages.fragment

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.kafka.huochai.manager.SelfRenderManager
import xyz.adscope.amps.ad.unified.inter.AMPSUnifiedNativeItem

class NativeAd35ShowListener(val fragment: NewMissionFragment) : SelfRenderManager.IOnSelfRenderAdStatusListener {

    override fun onAdShow(
        data: AMPSUnifiedNativeItem?,
        ad: TTFeedAd?
    ) {
        fragment.mState.isFullAdClick.set(fragment.native35SelfRender.isFullClick)
    }

    override fun onAdClick(
        data: AMPSUnifiedNativeItem?,
        ad: TTFeedAd?
    ) {
        // Removing before sending leaves one pending click message even if clicks arrive quickly.
        fragment.taskHandler.removeMessages(fragment.msgNative35AdClick)
        fragment.taskHandler.sendEmptyMessage(fragment.msgNative35AdClick)
    }
}
