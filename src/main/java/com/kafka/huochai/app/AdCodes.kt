/*
 * Holds the ad codes, each pairing the code string that a request names with the number that
 * analytics reports for it. The numbers follow the codes: pl_101 to pl_110 give 1101 to 1110,
 * csj_101 to csj_110 give 2101 to 2110, and the native slots give 3033 to 3035.
 */
package com.kafka.huochai.app

/**
 * Ad codes, each Pair(code id, analytics event id).
 */
object AdCodes {

    // 火柴盒任务广告
    val BIG_REWARD_ID_101 = Pair("pl_101", 1101)
    val BIG_REWARD_ID_102 = Pair("pl_102", 1102)
    val BIG_REWARD_ID_103 = Pair("pl_103", 1103)
    val BIG_REWARD_ID_104 = Pair("pl_104", 1104)
    val BIG_REWARD_ID_105 = Pair("pl_105", 1105)
    val BIG_REWARD_ID_106 = Pair("pl_106", 1106)
    val BIG_REWARD_ID_107 = Pair("pl_107", 1107)
    val BIG_REWARD_ID_108 = Pair("pl_108", 1108)
    val BIG_REWARD_ID_109 = Pair("pl_109", 1109)
    val BIG_REWARD_ID_110 = Pair("pl_110", 1110)

    // 穿山甲任务广告
    val BIG_REWARD_CSJ_ID_101 = Pair("csj_101", 2101)
    /**
     * Prices are kept by this string alone, and the tests rebuild it as csj_ plus the number, so
     * keep that form.
     */
    val BIG_REWARD_CSJ_ID_102 = Pair("csj_102", 2102)
    val BIG_REWARD_CSJ_ID_103 = Pair("csj_103", 2103)
    val BIG_REWARD_CSJ_ID_104 = Pair("csj_104", 2104)
    val BIG_REWARD_CSJ_ID_105 = Pair("csj_105", 2105)
    val BIG_REWARD_CSJ_ID_106 = Pair("csj_106", 2106)
    val BIG_REWARD_CSJ_ID_107 = Pair("csj_107", 2107)
    val BIG_REWARD_CSJ_ID_108 = Pair("csj_108", 2108)
    val BIG_REWARD_CSJ_ID_109 = Pair("csj_109", 2109)
    val BIG_REWARD_CSJ_ID_110 = Pair("csj_110", 2110)

    // 任务页原生广告位 33、34、35
    val NATIVE_ID_33 = Pair("pl_native_33", 3033)
    val NATIVE_ID_34 = Pair("pl_native_34", 3034)
    val NATIVE_ID_35 = Pair("pl_native_35", 3035)
}
