/*
 * Checks that tapping a card whose ad failed reloads just that card, relabelling it with the new
 * ad or with the failure text. It also checks that a reloaded own ad's eCPM joins getAllEcpm.
 */
package com.kafka.huochai

import android.widget.FrameLayout
import android.widget.TextView
import com.kafka.huochai.MissionPage.Companion.csjPrices
import com.kafka.huochai.MissionPage.Companion.inventory
import com.kafka.huochai.MissionPage.Companion.launch
import com.kafka.huochai.manager.MissionNormalAdManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskRetryTest {

    @Test
    fun tappingAFailedCardReloadsItsAdAndRelabelsTheCard() {
        val csjAds = (101..109).map { "csj_$it, 50.0, browse, 穿山甲$it" }
        inventory(*csjAds.toTypedArray())
        csjPrices(0.0)
        val page = launch()
        assertEquals("任务加载失败，点击重试 | 0", page.text(9))

        // Adds csj_110 as a download, so the retry gives card 9 a new ad, in both the card and
        // normalTaskList.
        inventory(*(csjAds + "csj_110, 80.0, download, 新游戏").toTypedArray())
        page.tap(9)

        assertEquals("点击下载+试玩15s 新游戏 | 10", page.text(9))
        assertEquals("新游戏", page.fragment.mState.normalTaskList.get()!![9].ttFeedAd?.title)
    }

    @Test
    fun aReloadedOwnAdCountsInGetAllEcpmAFailedReloadShowsTheRetryTextAndAnEmptyEcpmPaysNoCoins() {
        inventory("pl_101, 40.0, browse, 火柴101")
        val page = launch()
        assertEquals(40.0, MissionNormalAdManager.getAllEcpm(), 0.0)

        inventory("pl_101, 40.0, browse, 火柴101", "pl_102, 60.0, browse, 火柴102")
        page.tap(0)
        assertEquals("浏览10s 火柴102 | 6", page.text(0))
        // 40 from the launch plus 60 from the reload of pl_102.
        assertEquals(100.0, MissionNormalAdManager.getAllEcpm(), 0.0)

        val card = page.card(1)
        // Blanked so the check below proves that the failed retry rewrote the card.
        card.findViewById<TextView>(R.id.tv_task_message).text = ""
        card.findViewById<TextView>(R.id.tv_task_coins).text = ""
        page.tap(1)
        assertEquals("任务加载失败，点击重试 | 0", page.text(1))
        assertEquals(0, card.findViewById<FrameLayout>(R.id.fl_task_ad).childCount)

        // An empty eCPM field still loads the ad, and the ad pays 0 coins.
        inventory("pl_103, , download, 火柴103")
        page.tap(1)
        assertEquals("点击下载+试玩15s 火柴103 | 0", page.text(1))
    }
}
