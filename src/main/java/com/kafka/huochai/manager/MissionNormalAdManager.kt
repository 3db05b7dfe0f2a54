/*
 * Loads two parallel sets of ten native ads, one through the AMPS unified native SDK and one
 * through the TTAdSdk feed API, then picks one set to show. loadBigRewardAd sends all requests,
 * and each failure or non-empty success callback bumps plLoadedCount or csjLoadedCount and calls
 * checkAllAdsLoaded. Once both counts equal their list sizes, checkAllAdsLoaded sums each side's
 * ecpm, sets showBigReward and posts onAdReloadFinish on the UI thread. getAllNativeSortedData
 * then returns the chosen list sorted by ecpm, with a random adPosition stamped on each item.
 * loadOneBigRewardAd later replaces the single ad whose adPosition matches, so plItems, csjItems,
 * the counters and showBigReward form state shared across these calls in that order.
 */
package com.kafka.huochai.manager

import android.app.Activity
import android.text.TextUtils
import android.widget.FrameLayout
import com.baidu.mobads.sdk.api.RequestParameters
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.volc.vod.scenekit.utils.LogUtil
import com.kafka.huochai.app.AdCodes
import com.kafka.huochai.data.bean.BigRewardItemInfo
import com.kafka.huochai.util.UMCollection
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import com.qq.e.ads.cfg.VideoOption
import xyz.adscope.amps.ad.unified.AMPSUnifiedNativeAd
import xyz.adscope.amps.ad.unified.AMPSUnifiedNativeLoadEventListener
import xyz.adscope.amps.ad.unified.inter.AMPSAppDetail
import xyz.adscope.amps.ad.unified.inter.AMPSUnifiedNativeItem
import xyz.adscope.amps.common.AMPSError
import xyz.adscope.amps.config.AMPSRequestParameters
import kotlin.math.max
import kotlin.random.Random

/**
 * A singleton, so the lists, counters and the chosen side persist across screens and calls until
 * the next loadBigRewardAd.
 */
object MissionNormalAdManager {

    private val logTag = "MissionNormalAdManager"

    /**
     * Ten AMPS slots, 101 to 110, each carrying only its adId; loadBigRewardAd fills in
     * mAMPSUnifiedNativeAd and unifiedNativeItem by index, so list order fixes which callback
     * writes which entry.
     */
    private var plItems = arrayListOf(
        BigRewardItemInfo(0, 101, adId = AdCodes.BIG_REWARD_ID_101, ownAd = true),
        BigRewardItemInfo(0, 102, adId = AdCodes.BIG_REWARD_ID_102, ownAd = true),
        BigRewardItemInfo(0, 103, adId = AdCodes.BIG_REWARD_ID_103, ownAd = true),
        BigRewardItemInfo(0, 104, adId = AdCodes.BIG_REWARD_ID_104, ownAd = true),
        BigRewardItemInfo(0, 105, adId = AdCodes.BIG_REWARD_ID_105, ownAd = true),
        BigRewardItemInfo(0, 106, adId = AdCodes.BIG_REWARD_ID_106, ownAd = true),
        BigRewardItemInfo(0, 107, adId = AdCodes.BIG_REWARD_ID_107, ownAd = true),
        BigRewardItemInfo(0, 108, adId = AdCodes.BIG_REWARD_ID_108, ownAd = true),
        BigRewardItemInfo(0, 109, adId = AdCodes.BIG_REWARD_ID_109, ownAd = true),
        BigRewardItemInfo(0, 110, adId = AdCodes.BIG_REWARD_ID_110, ownAd = true),
    )

    /**
     * Pairs with plItems by index: loadBigRewardAd requests plItems[i] and csjItems[i] in the same
     * loop pass, so both lists must keep the same length.
     */
    private var csjItems = arrayListOf(
        BigRewardItemInfo(0, 101, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_101, ownAd = false),
        BigRewardItemInfo(0, 102, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_102, ownAd = false),
        BigRewardItemInfo(0, 103, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_103, ownAd = false),
        BigRewardItemInfo(0, 104, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_104, ownAd = false),
        BigRewardItemInfo(0, 105, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_105, ownAd = false),
        BigRewardItemInfo(0, 106, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_106, ownAd = false),
        BigRewardItemInfo(0, 107, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_107, ownAd = false),
        BigRewardItemInfo(0, 108, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_108, ownAd = false),
        BigRewardItemInfo(0, 109, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_109, ownAd = false),
        BigRewardItemInfo(0, 110, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_110, ownAd = false),
    )

    /**
     * True selects plItems for getAllNativeSortedData and loadOneBigRewardAd, false selects
     * csjItems; only checkAllAdsLoaded sets it.
     */
    private var showBigReward = false

    /**
     * Both sizes are read once, when the object is first initialised: the screen width in pixels
     * and 60dp converted to pixels, used for every request.
     */
    val width = ScreenUtils.getScreenWidth()
    val height = ConvertUtils.dp2px(60f)

    /**
     * Both callbacks have empty defaults, so a caller overrides only what it needs; this object
     * always passes null to onAdReloadFinish, while onOneAdLoadFinish gets the refreshed item, or
     * null on failure, with the card's adPosition.
     */
    interface IOnMissionAdLoadListener {
        fun onAdReloadFinish(bigRewardItemInfo: BigRewardItemInfo?) {}

        fun onOneAdLoadFinish(bigRewardItemInfo: BigRewardItemInfo?, position: Int) {}
    }

    /**
     * Counts finished AMPS callbacks in the current batch, failures included; reaching
     * plItems.size is one half of the readiness test.
     */
    @Volatile
    private var plLoadedCount = 0

    @Volatile
    private var csjLoadedCount = 0

    /**
     * Runs after every counted callback but acts only when both counters match their list sizes,
     * e.g. 10 and 10; earlier calls just log.
     */
    private fun checkAllAdsLoaded(listener: IOnMissionAdLoadListener? = null) {
        //火柴盒、穿山甲 是否同时加载完
        val isPLFinish = (plLoadedCount == plItems.size)
        val isCSJFinish = (csjLoadedCount == csjItems.size)

        LogUtil.d(logTag, "isPLFinish:${isPLFinish} | isCSJFinish:$isCSJFinish")
        if (isPLFinish && isCSJFinish) {
            // 所有广告加载完成，执行后续逻辑

            LogUtil.d(logTag, "任务广告已就绪")

            // An item whose load failed or whose extras lack ecpm counts as 0.0, so one failure
            // lowers the AMPS total but does not block the comparison.
            val plEcpmes = plItems.map {
                val ecpmStr = it.unifiedNativeItem?.extras?.get("ecpm")?.toString()
                val plEcpm = if (!ecpmStr.isNullOrEmpty()) {
                    ecpmStr.toDouble()
                } else 0.0

                LogUtil.d(logTag, "plEcpm:$plEcpm")

                plEcpm
            }

            val totalPLEcpm = plEcpmes.sum()

            var totalCSJEcpm = 0.0
            // Indices come from a copy while each pass writes a new item with its ecpm back into
            // csjItems; getAllNativeSortedData later sorts CSJ items by this stored value.
            for (index in ArrayList(csjItems).indices) {

                LogUtil.d(logTag, "计算穿山甲ecpm")

                // The price is looked up for every slot, including ones whose feed ad failed, so
                // their value still enters totalCSJEcpm.
                val adPrice  = GMAdPriceManager.getGMAdPrice(csjItems[index].csjAdId)
                LogUtil.d(logTag, "ecpm:$adPrice")

                csjItems[index] = csjItems[index].copy(
                    ecpm = adPrice
                )

                totalCSJEcpm += adPrice
                LogUtil.d(logTag, "csjEcpm:${totalCSJEcpm}")
            }

            LogUtil.d(logTag, "火柴盒ecpm:${totalPLEcpm} | 穿山甲ecpm:${totalCSJEcpm}")

            // Only CSJ items holding a loaded feed ad count as showable in the choice below.
            val csjAdItems = csjItems.filter { bigRewardItemInfo -> bigRewardItemInfo.ttFeedAd != null }

            // A zero CSJ total with at least one loaded feed ad picks CSJ whatever the AMPS total,
            // e.g. AMPS 25.0 against CSJ 0.0 with three feed ads loaded gives false.
            if (totalCSJEcpm == 0.0 && csjAdItems.isNotEmpty()) {
                LogUtil.d(logTag, "穿山甲ecpm为0:展示穿山甲插屏")
                showBigReward = false
            } else {
                // Ties go to AMPS: with both totals at 12.0, maxEcpm equals totalPLEcpm and
                // showBigReward is true; AMPS 10.0 against CSJ 18.0 gives false.
                val maxEcpm = max(totalPLEcpm, totalCSJEcpm)
                showBigReward = (maxEcpm == totalPLEcpm)

                // CSJ winning on price but holding no loaded feed ad falls back to AMPS, e.g. CSJ
                // 18.0 against AMPS 10.0 with every feed load failed gives true.
                if (maxEcpm == totalCSJEcpm && csjAdItems.isEmpty()) {
                    showBigReward = true
                }
            }
            LogUtil.d(logTag, "本次是否展示火柴盒:$showBigReward")
            // Posted to the UI thread so the listener can touch views whichever thread the SDK
            // callback ran on.
            ThreadUtils.runOnUiThread { notifyAdReloadFinish(listener) }
        }
    }

    private fun notifyAdReloadFinish(listener: IOnMissionAdLoadListener?) {
        listener?.onAdReloadFinish(null)
    }

    /**
     * 重置广告列表
     */
    fun resetAdLists() {
        // Builds fresh lists instead of editing entries, so every slot returns to its constructor
        // defaults, with no ad, feed ad or stamped adPosition, before loadBigRewardAd refills it.
        plItems = arrayListOf(
            BigRewardItemInfo(0, 101, adId = AdCodes.BIG_REWARD_ID_101, ownAd = true),
            BigRewardItemInfo(0, 102, adId = AdCodes.BIG_REWARD_ID_102, ownAd = true),
            BigRewardItemInfo(0, 103, adId = AdCodes.BIG_REWARD_ID_103, ownAd = true),
            BigRewardItemInfo(0, 104, adId = AdCodes.BIG_REWARD_ID_104, ownAd = true),
            BigRewardItemInfo(0, 105, adId = AdCodes.BIG_REWARD_ID_105, ownAd = true),
            BigRewardItemInfo(0, 106, adId = AdCodes.BIG_REWARD_ID_106, ownAd = true),
            BigRewardItemInfo(0, 107, adId = AdCodes.BIG_REWARD_ID_107, ownAd = true),
            BigRewardItemInfo(0, 108, adId = AdCodes.BIG_REWARD_ID_108, ownAd = true),
            BigRewardItemInfo(0, 109, adId = AdCodes.BIG_REWARD_ID_109, ownAd = true),
            BigRewardItemInfo(0, 110, adId = AdCodes.BIG_REWARD_ID_110, ownAd = true),
        )
        csjItems = arrayListOf(
            BigRewardItemInfo(0, 101, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_101, ownAd = false),
            BigRewardItemInfo(0, 102, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_102, ownAd = false),
            BigRewardItemInfo(0, 103, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_103, ownAd = false),
            BigRewardItemInfo(0, 104, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_104, ownAd = false),
            BigRewardItemInfo(0, 105, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_105, ownAd = false),
            BigRewardItemInfo(0, 106, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_106, ownAd = false),
            BigRewardItemInfo(0, 107, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_107, ownAd = false),
            BigRewardItemInfo(0, 108, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_108, ownAd = false),
            BigRewardItemInfo(0, 109, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_109, ownAd = false),
            BigRewardItemInfo(0, 110, csjAdId = AdCodes.BIG_REWARD_CSJ_ID_110, ownAd = false),
        )
    }

    /**
     * 获取全部ECPM
     */
    fun getAllEcpm(): Double {

        // Sums the ecpm exposed by each AMPSUnifiedNativeAd object, not the extras value
        // checkAllAdsLoaded reads; entries without an ad object add 0.0, so right after
        // resetAdLists the result is 0.0.
        val ecpmes = plItems.map { it.mAMPSUnifiedNativeAd?.ecpm ?: 0.0 }

        val result = ecpmes.sum()

        LogUtil.d(logTag, "getAllEcpm:${result}")

        return result
    }

    /**
     * Returns the winning list in ascending ecpm order, e.g. 3.0, 8.5, 5.0 come out as 3.0, 5.0,
     * 8.5; an AMPS item with no ad object sorts first, since a null key orders before any number.
     */
    fun getAllNativeSortedData(): ArrayList<BigRewardItemInfo> {
        val randomNativeItems = arrayListOf<BigRewardItemInfo>()

        if (showBigReward) {
            plLoadedCount = 0
            randomNativeItems.addAll(plItems)

            if (randomNativeItems.size > 1) {
                randomNativeItems.sortBy { it.mAMPSUnifiedNativeAd?.ecpm }
            }
        } else {
            csjLoadedCount = 0
            randomNativeItems.addAll(csjItems)
            if (randomNativeItems.size > 1) {

                randomNativeItems.sortBy { it.ecpm }
            }
        }

        // Each item gets a random adPosition from 0 to 99999, replacing any earlier one; the
        // caller passes it back to loadOneBigRewardAd as the card's key.
        repeat(randomNativeItems.size) {
            randomNativeItems[it] = randomNativeItems[it].copy(
                adPosition = Random.nextInt(100000))
        }
        // The chosen list keeps these items, so loadOneBigRewardAd finds a card's ad by its adPosition.
        if (showBigReward) plItems = ArrayList(randomNativeItems) else csjItems = ArrayList(randomNativeItems)

        LogUtil.d(logTag, "getAllNativeSortedData :${randomNativeItems.size}")

        // A separate list object, so the caller's list and the stored one can be changed
        // independently.
        return ArrayList(randomNativeItems)
    }

    /**
     * True only when the detail exists and all six text fields, from appName to appDescription,
     * are non-null and non-empty; the first missing one returns false.
     */
    fun isDownloadAd(appDetail: AMPSAppDetail?): Boolean {
        if (appDetail == null) {
            return false
        }
        if (TextUtils.isEmpty(appDetail.appName)) {
            return false
        }
        if (TextUtils.isEmpty(appDetail.appVersion)) {
            return false
        }
        if (TextUtils.isEmpty(appDetail.appDeveloper)) {
            return false
        }
        if (TextUtils.isEmpty(appDetail.appPermissionInfo)) {
            return false
        }
        if (TextUtils.isEmpty(appDetail.appPrivacyPolicy)) {
            return false
        }
        if (TextUtils.isEmpty(appDetail.appDescription)) {
            return false
        }

        return true
    }

    /**
     *  重置并加载全部火柴盒、穿山甲广告
     */
    fun loadBigRewardAd(
        mAct: Activity,
        listener: IOnMissionAdLoadListener? = null
    ) {
        // Fresh lists and zeroed counters must be in place before any request goes out, since the
        // callbacks index into these lists and count toward their sizes.
        resetAdLists()
        plLoadedCount = 0
        csjLoadedCount = 0

        LogUtil.d(logTag, "loadBigRewardAd start")

        // Each pass requests both the AMPS and the CSJ ad for the same index, so ten slots produce
        // twenty requests.
        plItems.forEachIndexed { index, item ->
            LogUtil.d(logTag, "火柴盒${index}广告已曝光 重新加载 ${item.adId.first}")

            val ampsRequestParameters = AMPSRequestParameters
                .Builder()
                .setSpaceId(item.adId.first)
                .setWidth(width)
                .setHeight(height)
                .setTimeOut(10_000)
                .setAdCount(1)
                .build()

            val ampsNativeAd = AMPSUnifiedNativeAd(mAct, ampsRequestParameters,
                object : AMPSUnifiedNativeLoadEventListener() {

                    // Success with an empty list neither stores an item nor counts, so that index
                    // does not advance plLoadedCount.
                    override fun onAmpsAdLoad(nativeAds: MutableList<AMPSUnifiedNativeItem>?) {
                        if (!nativeAds.isNullOrEmpty()) {
                            val nativeItem = nativeAds[0]

                            // Reads plItems[index] at callback time, so the mAMPSUnifiedNativeAd
                            // stored below is kept in the copy.
                            plItems[index] = plItems[index].copy(
                                unifiedNativeItem = nativeItem)

                            LogUtil.d(logTag, "火柴盒广告${index}加载成功：${nativeItem}")

                            plLoadedCount++
                            checkAllAdsLoaded(listener)
                        }
                    }

                    override fun onAmpsAdFailed(error: AMPSError?) {
                        LogUtil.d(logTag, "火柴盒广告${index}加载失败：${error?.code} | ${error?.message}")
                        // A failure still counts, so one failed slot does not stall the readiness
                        // check.
                        plLoadedCount++
                        checkAllAdsLoaded(listener)
                    }
                })

            // Stored before loadAd so the ad object is already in the list when the load callback
            // copies the entry.
            plItems[index] = item.copy(
                mAMPSUnifiedNativeAd = ampsNativeAd)

            UMCollection.adEvent(item.adId.second, 1, false)

            ampsNativeAd.loadAd()

            LogUtil.d(logTag, "穿山甲${index}广告已曝光 重新加载 ${item.csjAdId.first}")

            val params = FrameLayout.LayoutParams(0, 0)
            // These zero-size params with a large negative right margin go to the mediation slot
            // as the GDT native logo layout; the single-reload path does not set them.
            params.rightMargin = -10000


            // The item is captured for the CSJ callbacks, which may fire after the loop has moved on.
            val csjItem = csjItems[index]

            val mTTAdNative = TTAdSdk.getAdManager().createAdNative(mAct)
            // Same image size and ad count as the AMPS request; the mediation extras set muted
            // video playback and download-confirm settings for the GDT and Baidu networks.
            val adSlot = AdSlot.Builder().setCodeId(csjItem.csjAdId.first)
                .setImageAcceptedSize(width, height)
                .setAdCount(1)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(true)
                        .setExtraObject(
                            "key_gdt_video_option",
                            VideoOption.Builder()
                                .setAutoPlayMuted(true)
                                .setAutoPlayPolicy(1)
                                .build()
                        )
                        .setExtraObject(
                            "key_baidu_request_parameters",
                            RequestParameters.Builder().downloadAppConfirmPolicy(2).build()
                        )
                        .setExtraObject("key_baidu_cache_video_only_wifi", true)
                        .setExtraObject("key_gdt_down_app_config_policy", DownAPPConfirmPolicy.NOConfirm)   // gdt大模板是否需要安全下载提示
                        .setExtraObject("key_gdt_native_logo_params", params)
                        .build()
                ).build()

            UMCollection.adEvent(item.csjAdId.second, 1, true)

            // With a null native loader nothing is requested and this index is never counted.
            mTTAdNative?.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtil.d(logTag, "穿山甲广告${index}加载失败: $code--${message}")
                    csjLoadedCount++
                    checkAllAdsLoaded(listener)
                }

                // As with AMPS, an empty success list leaves csjLoadedCount unchanged.
                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    LogUtil.d(logTag, "穿山甲广告${index}加载成功: $ads")

                    if (!ads.isNullOrEmpty()) {
                        val feedAd = ads[0]

                        // Copies the captured item; csjItems[index] itself is unchanged until
                        // checkAllAdsLoaded writes prices.
                        csjItems[index] = csjItem.copy(ttFeedAd = feedAd)

                        csjLoadedCount++
                        checkAllAdsLoaded(listener)
                    }
                }
            })

        }
    }

    /**
     *  找到当前页面所对应的广告源  销毁  创建
     */
    fun loadOneBigRewardAd(
        mAct: Activity,
        position: Int,
        listener: IOnMissionAdLoadListener? = null
    ) {
        // Finds the entry in the active list whose adPosition equals position, destroys its old
        // ad, requests one new ad into the same index and reports it through onOneAdLoadFinish; an
        // unknown position does nothing and calls no listener method.
        LogUtil.d(logTag, "loadOneBigRewardAd start")

        if (showBigReward) {   // 使用火柴盒
            // withIndex keeps the list index so the callbacks can write back to the same slot.
            plItems.withIndex().firstOrNull { it.value.adPosition == position }?.let { bigRewardItem ->

                bigRewardItem.value.mAMPSUnifiedNativeAd?.destroy()
                bigRewardItem.value.unifiedNativeItem?.destroy()

                val ampsRequestParameters = AMPSRequestParameters
                    .Builder()
                    .setSpaceId(bigRewardItem.value.adId.first)
                    .setWidth(width)
                    .setHeight(height)
                    .setTimeOut(10_000)
                    .setAdCount(1)
                    .build()

                val ampsNativeAd = AMPSUnifiedNativeAd(mAct, ampsRequestParameters,
                    object : AMPSUnifiedNativeLoadEventListener() {

                        override fun onAmpsAdLoad(nativeAds: MutableList<AMPSUnifiedNativeItem>?) {
                            if (!nativeAds.isNullOrEmpty()) {
                                val nativeItem = nativeAds[0]

                                plItems[bigRewardItem.index] = plItems[bigRewardItem.index].copy(unifiedNativeItem = nativeItem)

                                LogUtil.d(logTag, "火柴盒广告${position}加载成功：${nativeItem} | ${GsonUtils.toJson(plItems[bigRewardItem.index].mAMPSUnifiedNativeAd?.mediaExtraInfo)}")

                                // Reports the entry as it stands in plItems when the UI thread
                                // runs, so it carries both the new ad object and the new native
                                // item.
                                ThreadUtils.runOnUiThread { notifyOneAdLoaded(listener, bigRewardItem, position) }
                            }
                        }

                        override fun onAmpsAdFailed(error: AMPSError?) {
                            LogUtil.d(logTag, "火柴盒广告${position}加载失败：${error?.code} | ${error?.message}")
                            // Failures report null with the same position, so the caller can tell
                            // which card failed.
                            ThreadUtils.runOnUiThread { notifyOneAdFailed(listener, position) }
                        }

                        private fun notifyOneAdLoaded(listener: IOnMissionAdLoadListener?, bigRewardItem: IndexedValue<BigRewardItemInfo>, i: Int) {
                            listener?.onOneAdLoadFinish(plItems[bigRewardItem.index], i)
                        }

                        private fun notifyOneAdFailed(listener: IOnMissionAdLoadListener?, i: Int) {
                            listener?.onOneAdLoadFinish(null, i)
                        }
                    })

                // Copies from the pre-reload value, keeping its adPosition so the same card can be
                // reloaded again with the same key.
                plItems[bigRewardItem.index] = bigRewardItem.value.copy(
                    mAMPSUnifiedNativeAd = ampsNativeAd)

                UMCollection.adEvent(bigRewardItem.value.adId.second, 1, false)

                ampsNativeAd.loadAd()
            }

        } else {     // 使用穿山甲
            // Unlike the AMPS branch, this one destroys only the old feed ad, and its slot carries
            // no logo layout extra.
            csjItems.withIndex().firstOrNull { it.value.adPosition == position }?.let { bigRewardItem ->

                bigRewardItem.value.ttFeedAd?.destroy()

                val mTTAdNative = TTAdSdk.getAdManager().createAdNative(mAct)
                val adSlot = AdSlot.Builder().setCodeId(bigRewardItem.value.csjAdId.first)
                    .setImageAcceptedSize(width, height)
                    .setAdCount(1)
                    .setMediationAdSlot(
                        MediationAdSlot.Builder()
                            .setMuted(true)
                            .setExtraObject(
                                "key_gdt_video_option",
                                VideoOption.Builder()
                                    .setAutoPlayMuted(true)
                                    .setAutoPlayPolicy(1)
                                    .build()
                            )
                            .setExtraObject(
                                "key_baidu_request_parameters",
                                RequestParameters.Builder().downloadAppConfirmPolicy(2).build()
                            )
                            .setExtraObject("key_baidu_cache_video_only_wifi", true)
                            .setExtraObject("key_gdt_down_app_config_policy", DownAPPConfirmPolicy.NOConfirm)   // gdt大模板是否需要安全下载提示
                            .build()
                    ).build()

                UMCollection.adEvent(bigRewardItem.value.csjAdId.second, 1, true)

                mTTAdNative?.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
                    override fun onError(code: Int, message: String?) {
                        LogUtil.d(logTag, "穿山甲加载失败: $code--${message}")
                        ThreadUtils.runOnUiThread { notifyOneAdFailed(listener, position) }
                    }

                    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                        LogUtil.d(logTag, "穿山甲加载成功: $ads")

                        if (!ads.isNullOrEmpty()) {

                            val feedAd = ads[0]

                            // Copies the snapshot taken at lookup, so adPosition stays and the old
                            // feed ad reference is replaced by the new one.
                            csjItems[bigRewardItem.index] = bigRewardItem.value.copy(
                                ttFeedAd = feedAd)

                            LogUtil.d(logTag, "穿山甲广告${position}加载成功：${feedAd}")

                            ThreadUtils.runOnUiThread { notifyOneAdLoaded(listener, bigRewardItem, position) }
                        }
                    }

                    private fun notifyOneAdLoaded(listener: IOnMissionAdLoadListener?, bigRewardItem: IndexedValue<BigRewardItemInfo>, i: Int) {
                        // Reads csjItems at notify time, when it holds the entry just written
                        // above.
                        listener?.onOneAdLoadFinish(csjItems[bigRewardItem.index], i)
                    }

                    private fun notifyOneAdFailed(listener: IOnMissionAdLoadListener?, i: Int) {
                        listener?.onOneAdLoadFinish(null, i)
                    }

                })
            }
        }
    }
}
