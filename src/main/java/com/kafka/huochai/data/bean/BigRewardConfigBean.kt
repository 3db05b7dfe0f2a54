/*
 * Counts big reward ad clicks; the mission page raises clickNum in place.
 */
package com.kafka.huochai.data.bean

data class BigRewardConfigBean(
    //已点击次数
    var clickNum: Int = 0,
    //最多点击次数，达到后不再加载大奖励广告
    val maxiClickNum: Int = 0
)
