/*
 * Requests one native ad for each of the slots 33, 34 and 35 and hands each one that arrives to
 * onAdLoaded with its slot index. The index comes from the list order, so the callback must map 0,
 * 1 and 2 to the same slots. It must also be set before the loads answer, or the ads are dropped.
 */
package com.kafka.huochai.manager

import android.app.Activity
import com.bytedance.volc.vod.scenekit.utils.LogUtil
import com.kafka.huochai.app.AdCodes
import com.kafka.huochai.data.bean.BigRewardItemInfo
import com.kafka.huochai.util.UMCollection
import xyz.adscope.amps.ad.unified.AMPSUnifiedNativeAd
import xyz.adscope.amps.ad.unified.AMPSUnifiedNativeLoadEventListener
import xyz.adscope.amps.ad.unified.inter.AMPSUnifiedNativeItem
import xyz.adscope.amps.common.AMPSError
import xyz.adscope.amps.config.AMPSRequestParameters

/**
 * The big reward ads of the mission page's native slots 33, 34, 35.
 */
object BigRewardAdManager {

    private const val logTag = "BigRewardAdManager"

    /** Each ad that loads reaches its slot: 0, 1, 2 for 33, 34, 35. */
    var onAdLoaded: ((slot: Int, item: BigRewardItemInfo) -> Unit)? = null

    fun loadBigRewardAd(mAct: Activity) {
        listOf(AdCodes.NATIVE_ID_33, AdCodes.NATIVE_ID_34, AdCodes.NATIVE_ID_35).forEachIndexed { slot, adId ->
            val parameters = AMPSRequestParameters.Builder()
                .setSpaceId(adId.first)
                .setWidth(MissionNormalAdManager.width)
                .setHeight(MissionNormalAdManager.height)
                .setTimeOut(10_000)
                .setAdCount(1)
                .build()
            // Reports the request, as type 1 and not CSJ, under the slot's event id before the
            // load starts.
            UMCollection.adEvent(adId.second, 1, false)
            AMPSUnifiedNativeAd(mAct, parameters, object : AMPSUnifiedNativeLoadEventListener() {
                override fun onAmpsAdLoad(nativeAds: MutableList<AMPSUnifiedNativeItem>?) {
                    // An empty or null answer leaves the slot as it was, as a failure does, which
                    // is only logged.
                    val item = nativeAds?.firstOrNull() ?: return
                    onAdLoaded?.invoke(slot, BigRewardItemInfo(adId = adId, ownAd = true, unifiedNativeItem = item))
                }

                override fun onAmpsAdFailed(error: AMPSError?) {
                    LogUtil.d(logTag, "大奖励广告${adId.first}加载失败：${error?.code} | ${error?.message}")
                }
            }).loadAd()
        }
    }
}
