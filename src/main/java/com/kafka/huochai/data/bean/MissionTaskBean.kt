/*
 * Carries the mission configuration that the page reads from its raw JSON resource.
 */
package com.kafka.huochai.data.bean

data class MissionTaskBean(
    //常规任务，按顺序匹配
    val regularTasks: List<RewardInfo> = emptyList(),
    //大奖励广告配置
    val bigRewardConfig: BigRewardConfigBean? = null
)
