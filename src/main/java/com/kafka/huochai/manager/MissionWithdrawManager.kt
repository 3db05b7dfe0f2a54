/*
 * Keeps a count of finished tasks in SharedPreferences; each add reads the count and writes it
 * plus one, starting from 0.
 */
package com.kafka.huochai.manager

import com.blankj.utilcode.util.SPUtils

object MissionWithdrawManager {

    private const val KEY_MISSION_NUM = "mission_num"

    /**
     * Counts one more finished task, kept on the device.
     */
    fun addMissionNum() = SPUtils.getInstance().put(KEY_MISSION_NUM, getMissionNum() + 1)

    fun getMissionNum() = SPUtils.getInstance().getInt(KEY_MISSION_NUM, 0)
}
