/*
 * Checks payment for the two task kinds, each worth 10 coins and one mission. Amounts are measured
 * against the balance and count read after launch, since both are stored on the device.
 */
package com.kafka.huochai

import android.widget.TextView
import com.kafka.huochai.MissionPage.Companion.csjPrices
import com.kafka.huochai.MissionPage.Companion.idle
import com.kafka.huochai.MissionPage.Companion.inventory
import com.kafka.huochai.MissionPage.Companion.launch
import com.kafka.huochai.manager.MissionWithdrawManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TaskRewardTest {

    private lateinit var page: MissionPage
    private var balance = 0
    private var missions = 0

    @Before
    fun loadCsjTasks() {
        inventory("csj_101, 50.0, download, 下载游戏", "csj_102, 50.0, browse, 看资讯")
        csjPrices(0.0)
        page = launch()
        balance = page.fragment.adConfigRequester.getCoinBalance()
        missions = MissionWithdrawManager.getMissionNum()
    }

    /**
     * Compares against the values read before the test, so amounts stored earlier don't matter.
     */
    private fun assertPaid(times: Int) {
        assertEquals(balance + 10 * times, page.fragment.adConfigRequester.getCoinBalance())
        assertEquals(missions + times, MissionWithdrawManager.getMissionNum())
    }

    @Test
    fun aBrowseTaskPaysWhenItsCountdownEnds() {
        page.tap(1)
        // The browse countdown has run 9 of its 10 seconds, so nothing is paid yet.
        idle(9)
        assertPaid(0)

        idle(1)
        assertPaid(1)
        assertFalse(page.fragment.isTaskRunning)
        val popup = ShadowDialog.getLatestDialog()
        assertEquals("任务完成 +10 金币", popup.findViewById<TextView>(R.id.tv_completed_coins).text.toString())
        assertFalse(ShadowDialog.getShownDialogs().size > 1)
    }

    @Test
    fun aCsjDownloadPaysOnceWhenItFinishesAndNotAgainAtTheCountdownsEnd() {
        // The download task pays within the tap itself, and the countdown started with it pays
        // nothing more after 60 s.
        page.tap(0)
        assertPaid(1)

        idle(60)
        assertPaid(1)
    }
}
