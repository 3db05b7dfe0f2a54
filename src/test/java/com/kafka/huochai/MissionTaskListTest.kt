/*
 * Checks which source fills the task cards and in what order. The own ads pl_101 to pl_110 carry
 * eCPM 10 to 100, with pl_103 a download. The CSJ ads csj_101 to csj_109 carry 50, with csj_101 a
 * download, so a tenth CSJ card has no ad and shows the retry text.
 */
package com.kafka.huochai

import com.kafka.huochai.MissionPage.Companion.csjPrices
import com.kafka.huochai.MissionPage.Companion.inventory
import com.kafka.huochai.MissionPage.Companion.launch
import com.kafka.huochai.app.AdCodes
import com.kafka.huochai.manager.GMAdPriceManager
import com.kafka.huochai.manager.MissionNormalAdManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MissionTaskListTest {

    private val ownAds = (101..110).map { "pl_$it, ${it - 100}0.0, ${if (it == 103) "download" else "browse"}, 火柴$it" }
    private val csjAds = (101..109).map { "csj_$it, 50.0, ${if (it == 101) "download" else "browse"}, 穿山甲$it" }

    @Test
    fun firstLoadListsTheCsjAdsWhoseEcpmIsUnknownAndTheirShowReportsIt() {
        inventory(*(ownAds + csjAds).toTypedArray())
        // With every CSJ price at 0.0, the CSJ ads still fill the cards, and csj_101's show
        // records its 50.0.
        csjPrices(0.0)
        val page = launch()

        assertEquals(10, page.cardCount)
        assertEquals("点击下载+试玩15s 穿山甲101 | 10", page.text(0))
        assertEquals("浏览10s 穿山甲102 | 10", page.text(1))
        assertEquals("任务加载失败，点击重试 | 0", page.text(9))
        assertEquals(50.0, GMAdPriceManager.getGMAdPrice(AdCodes.BIG_REWARD_CSJ_ID_101), 0.0)
    }

    @Test
    fun withNoCsjAdTheOwnAdsAreListedByEcpmAndGetAllEcpmSumsThem() {
        inventory(*ownAds.filter { !it.startsWith("pl_102") }.toTypedArray())
        csjPrices(1000.0)
        val page = launch()

        assertEquals("任务加载失败，点击重试 | 0", page.text(0))
        assertEquals("浏览10s 火柴101 | 1", page.text(1))
        assertEquals("点击下载+试玩15s 火柴103 | 3", page.text(2))
        assertEquals("浏览10s 火柴110 | 10", page.text(9))
        // The own eCPMs 10 to 100 sum to 550; without pl_102's 20, that is 530.
        assertEquals(530.0, MissionNormalAdManager.getAllEcpm(), 0.0)
    }

    @Test
    fun theHigherTotalWinsAndATieGoesToTheOwnAds() {
        inventory(*(ownAds + csjAds).toTypedArray())
        // The own total is 550. Ten CSJ codes at 55.1 give 551 and win. At 55.0 they give 550 and
        // tie, and the tie goes to the own ads.
        csjPrices(55.1)
        assertEquals("浏览10s 穿山甲102 | 10", launch().text(1))

        csjPrices(55.0)
        assertEquals("浏览10s 火柴101 | 1", launch().text(0))
    }
}
