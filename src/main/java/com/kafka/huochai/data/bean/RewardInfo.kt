/*
 * Describes one regular task: its kind, its ad kind and its browse time.
 */
package com.kafka.huochai.data.bean

data class RewardInfo(
    //任务类型：0 下载（任务列表），2 浏览
    val type: Int = 0,
    //广告类型：1 下载（单个刷新）
    val adType: Int = 0,
    //必须浏览的时长（秒）
    val browseDuration: Int = 0
)
