/*
 * Sends one analytics event named ad_ plus the event id, so 1101 becomes ad_1101, with the type
 * and the CSJ flag.
 */
package com.kafka.huochai.util

import com.blankj.utilcode.util.Utils
import com.umeng.analytics.MobclickAgent

object UMCollection {

    /**
     * One ad analytics event; type 1 is a request.
     */
    fun adEvent(eventId: Int, type: Int, isCsj: Boolean) {
        MobclickAgent.onEventObject(Utils.getApp(), "ad_$eventId", mapOf("type" to type, "csj" to isCsj))
    }
}
