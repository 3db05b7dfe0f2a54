/*
 * Checks the native slots 33 to 35: their click areas, their click count, and the stop on new
 * loads once the count reaches maxiClickNum from the task JSON.
 */
package com.kafka.huochai

import android.widget.FrameLayout
import com.kafka.huochai.MissionPage.Companion.idle
import com.kafka.huochai.MissionPage.Companion.inventory
import com.kafka.huochai.MissionPage.Companion.launch
import com.kafka.huochai.manager.MissionNormalAdManager
import com.kafka.huochai.ui.pages.fragment.NormalTaskAdLoadListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdSlotTest {

    private val bigRewardAds = arrayOf("pl_native_33, 30.0, browse, 会员", "pl_native_34, 20.0, browse, 浏览器", "pl_native_35, 10.0, browse, 福利")

    @Test
    fun aShownBigRewardAdCopiesItsClickAreaAndItsClickIsCounted() {
        inventory(*bigRewardAds)
        val page = launch()
        val slot34 = page.activity.findViewById<FrameLayout>(R.id.fl_native_34)
        assertEquals(true, page.fragment.mState.isFullAdClick.get())

        // Slot 34 registers only its title, so the container click is not counted. The title click
        // and slot 33's click are counted, 2 in all.
        slot34.performClick()
        slot34.getChildAt(0).performClick()
        page.activity.findViewById<FrameLayout>(R.id.fl_native_33).performClick()
        idle()

        assertEquals(2, page.fragment.bigRewardConfigBean!!.clickNum)
    }

    @Test
    fun noBigRewardAdIsRequestedOnceTheClicksReachTheMaximum() {
        inventory(*bigRewardAds)
        val page = launch()
        val slot33 = page.activity.findViewById<FrameLayout>(R.id.fl_native_33)
        repeat(page.fragment.bigRewardConfigBean!!.maxiClickNum) { slot33.performClick(); idle() }
        // Emptied so the assertion can tell whether the reload puts an ad back; the task cards
        // still load.
        slot33.removeAllViews()

        MissionNormalAdManager.loadBigRewardAd(page.activity, NormalTaskAdLoadListener(page.fragment))
        idle()
        assertEquals(0, slot33.childCount)
        assertEquals(10, page.cardCount)
    }
}
