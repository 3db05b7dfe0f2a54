/*
 * Describes one reward task: ids, title, type, required viewing time, coin reward and eCPM as
 * read-only values, plus mutable slots for the loaded ad objects.
 */
package com.kafka.huochai.data.bean

import com.bytedance.sdk.openadsdk.TTFeedAd
import xyz.adscope.amps.ad.unified.AMPSUnifiedNativeAd
import xyz.adscope.amps.ad.unified.inter.AMPSUnifiedNativeItem

data class BigRewardItemInfo(
    //自定义id
    val randomId:Int = 0,
    //自定义广告位索引
    val adPosition: Int = 0,
    //广告id
    val adId: Pair<String, Int> = Pair("", 0),
    //穿山甲广告id
    val csjAdId: Pair<String, Int> = Pair("", 0),
    //是否是音乐视频广告
    val ownAd:Boolean = false,
    //奖励标题
    val title:String = "",
    //任务类型
    val type: Int = 0,
    //必须浏览(看剧)的时长
    val browseDuration:Int = 0,
    //奖励货币数量
    val goldCoins:Int = 0,
    //当前广告流畅看剧时长
    val smoothPlayTime:Int = 0,

    //当前广告的预估收益ecpm
    val ecpm:Double = 0.0,

    //视频广告的变量
    @Transient
    var mAMPSUnifiedNativeAd: AMPSUnifiedNativeAd? = null,
    //视频广告的变量
    @Transient
    var unifiedNativeItem: AMPSUnifiedNativeItem? = null,
    //视频广告的变量
    @Transient
    var ttFeedAd:TTFeedAd? = null
)
