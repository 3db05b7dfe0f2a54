/*
 * Runs the mission page as a JUnit test whose console output shows the page's state. The cards and
 * slots are printed once after launch. They are printed again after the taps, along with the last
 * popup's coin text, the stored balance and the mission count.
 */
package com.kafka.huochai

import android.widget.FrameLayout
import android.widget.TextView
import com.kafka.huochai.MissionPage.Companion.idle
import com.kafka.huochai.MissionPage.Companion.launch
import com.kafka.huochai.manager.MissionWithdrawManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start (README): MissionActivity under Robolectric, the ad stand-ins answering from the
 * inventory that -Dads.inventory names. Prints the task cards and the native slots. With -Dtap=2,33
 * it then taps card 2 and slot 33, each followed by 60 seconds, and prints the page again; with
 * -Dtap.inventory=FILE the stand-ins answer from FILE from the first tap on.
 */
@RunWith(RobolectricTestRunner::class)
class MissionStart {

    @Test
    fun start() {
        val page = launch()
        printPage(page)
        // Without a tap property, the run ends after the first print.
        val taps = System.getProperty("tap")?.split(",")?.map { it.trim().toInt() } ?: return
        // Switched only after the launch, so the first load still uses the inventory the page
        // started with.
        System.getProperty("tap.inventory")?.let { System.setProperty("ads.inventory", it) }
        for (tap in taps) {
            if (tap in 33..35) {
                val slot = page.activity.findViewById<FrameLayout>(slotIds[tap - 33])
                // Clicks both the title view and the container, so the tap reaches whichever of
                // the two the slot registered: the container for 33 and 35, the title for 34.
                slot.getChildAt(0)?.performClick()
                slot.performClick()
            } else {
                page.tap(tap)
            }
            idle(60)
        }
        printPage(page)
        val popup = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_completed_coins)?.text
        println("last popup: $popup | balance: ${page.fragment.adConfigRequester.getCoinBalance()} | missions: ${MissionWithdrawManager.getMissionNum()}")
    }

    private val slotIds = listOf(R.id.fl_native_33, R.id.fl_native_34, R.id.fl_native_35)

    private fun printPage(page: MissionPage) {
        for (position in 0 until page.cardCount) println("card $position: ${page.text(position)}")
        // A slot's first child is the renderer's title; an empty slot prints -.
        slotIds.forEachIndexed { index, id ->
            val ad = page.activity.findViewById<FrameLayout>(id).getChildAt(0) as TextView?
            println("slot ${33 + index}: ${ad?.text ?: "-"}")
        }
        println("big reward clicks: ${page.fragment.bigRewardConfigBean?.clickNum} | isFullAdClick: ${page.fragment.mState.isFullAdClick.get()}")
    }
}
