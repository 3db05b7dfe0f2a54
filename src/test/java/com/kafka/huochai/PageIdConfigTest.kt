/*
 * Checks that PageIdConfig's pageIds answers both an Activity class and a page number with its
 * number and title. It also checks that a Long 51 and a Fragment class get null.
 */
package com.kafka.huochai

import com.kafka.huochai.ui.pages.activity.MissionActivity
import com.kafka.huochai.ui.pages.fragment.NewMissionFragment
import com.kafka.huochai.util.PageIdConfig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PageIdConfigTest {

    @Test
    fun findsAPageByItsClassOrItsNumber() {
        val pageIds = PageIdConfig.INSTANCE.pageIds
        assertArrayEquals(arrayOf<Any>(34, "任务页面"), pageIds[MissionActivity::class.java])
        assertArrayEquals(arrayOf<Any>(53, "50看激励领奖励"), pageIds[53])
        assertNull(pageIds[51L])
        assertNull(pageIds[NewMissionFragment::class.java])
    }
}
