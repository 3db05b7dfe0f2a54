/*
 * Keeps in memory the last eCPM shown for each CSJ code, keyed by the code string only.
 */
package com.kafka.huochai.manager

object GMAdPriceManager {

    private val prices = HashMap<String, Double>()

    /**
     * Keeps the eCPM that a shown CSJ ad reports for its code.
     */
    fun setGMAdPrice(csjAdId: Pair<String, Int>, ecpm: String?) {
        // A null or non-numeric eCPM stores 0.0, the same as an unknown price.
        prices[csjAdId.first] = ecpm?.toDoubleOrNull() ?: 0.0
    }

    /**
     * The eCPM last reported for this CSJ code, 0.0 while none is known.
     */
    fun getGMAdPrice(csjAdId: Pair<String, Int>): Double = prices[csjAdId.first] ?: 0.0
}
