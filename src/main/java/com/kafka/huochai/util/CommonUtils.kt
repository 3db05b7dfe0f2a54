/*
 * Turns eCPM into coins by dividing by 10 and truncating: 95.0 gives 9, and anything below 10
 * gives 0.
 */
package com.kafka.huochai.util

object CommonUtils {

    /** eCPM that earns one coin. */
    private const val ECPM_PER_COIN = 10.0

    /**
     * A task's coins, in proportion to its ad's eCPM.
     */
    fun calculateGoldCoins(ecpm: Double): Int = (ecpm / ECPM_PER_COIN).toInt()
}
