/*
 * Keeps the coin balance in SharedPreferences through SPUtils, reading 0 while nothing is stored.
 */
package com.kafka.huochai.domain.request

import com.blankj.utilcode.util.SPUtils
import com.bytedance.volc.vod.scenekit.utils.LogUtil

class AdConfigRequester {

    /**
     * Adds the coins of a finished task (type 1 download, 2 browse) to the balance kept on the device.
     */
    fun saveAdCoin(type: Int, coins: Int) {
        LogUtil.d("AdConfigRequester", "saveAdCoin type:$type coins:$coins")
        // Reads the stored balance and writes back the sum; the type only reaches the log.
        SPUtils.getInstance().put(KEY_COIN_BALANCE, getCoinBalance() + coins)
    }

    fun getCoinBalance() = SPUtils.getInstance().getInt(KEY_COIN_BALANCE, 0)

    private companion object {
        const val KEY_COIN_BALANCE = "coin_balance"
    }
}
