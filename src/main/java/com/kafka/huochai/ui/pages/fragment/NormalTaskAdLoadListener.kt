/*
 * Turns freshly loaded native ads into the page's normal task list. Once loading ends, it may
 * start a big-reward ad load, then pairs each sorted ad with the first matching regular task rule.
 * That rule decides the item's task type, title, browse duration and coins. The finished list is
 * then handed to page state and the fragment on the UI thread. Ads from the unified source get
 * coins from their ecpm, and feed ads get a fixed 10.
 */
package com.kafka.huochai.ui.pages.fragment

import android.text.TextUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bytedance.volc.vod.scenekit.utils.LogUtil
import com.kafka.huochai.data.bean.BigRewardItemInfo
import com.kafka.huochai.data.bean.RewardInfo
import com.kafka.huochai.manager.BigRewardAdManager
import com.kafka.huochai.manager.MissionNormalAdManager
import com.kafka.huochai.util.CommonUtils

class NormalTaskAdLoadListener(private val fragment: NewMissionFragment) : MissionNormalAdManager.IOnMissionAdLoadListener {


    /**
     * 任务广告加载完毕
     */
    override fun onAdReloadFinish(taskItem: BigRewardItemInfo?) {
        fragment.isNormalTaskLoaded = true

        // The big-reward load runs only while its click count is below the maximum, and it runs
        // even if the task data check below then returns.
        if (fragment.bigRewardConfigBean != null) {
            if (fragment.bigRewardConfigBean!!.clickNum < fragment.bigRewardConfigBean!!.maxiClickNum) {
                BigRewardAdManager.loadBigRewardAd(fragment.mActivity)
            }
        }
        // With no task data, nothing is built or published.
        val taskDataBean = fragment.mState.taskData.get() ?: return
        val resultAdList = ArrayList<BigRewardItemInfo>()
        val resultList = MissionNormalAdManager.getAllNativeSortedData()

        // Each inner loop stops at the first reward that matches, so rule order matters. For
        // example, with rules [type 2 at 30s, type 0 at 15s], a download ad becomes a 30s browse
        // task, because the type 2 rule comes first.
        fun handleTasks(regularTasks: List<RewardInfo>): List<BigRewardItemInfo> {
            for ((index, sortedItem) in resultList.withIndex()) {
                var item = sortedItem
                if (item.unifiedNativeItem != null) {
                    for (reward in regularTasks) {
                        // A missing ecpm counts as "0" and an empty one as 0.0 before the coin
                        // calculation.
                        val ecpm = item.unifiedNativeItem?.extras?.get("ecpm")?:"0"
                        val ecpmNum = if(TextUtils.isEmpty(ecpm.toString())) 0.0 else ecpm.toString().toDouble()
                        // Only download ads can match a type 0 rule, and they become type 1 tasks.
                        // Any ad can match a type 2 rule.
                        if (MissionNormalAdManager.isDownloadAd(appDetail = item.unifiedNativeItem?.appDetail)
                            && reward.type == 0
                        ) {
                            LogUtil.d(fragment.TAG, "火柴广告${index} 是下载广告")
                            item = item.copy(
                                ownAd = true,
                                title = "点击下载+试玩${reward.browseDuration}s ${item.unifiedNativeItem?.title}",
                                type = 1,
                                browseDuration = reward.browseDuration,
                                goldCoins = CommonUtils.calculateGoldCoins(ecpmNum)
                            )
                            break
                        } else if (reward.type == 2) {
                            LogUtil.d(fragment.TAG, "火柴广告${index} 是浏览广告")
                            item = item.copy(
                                ownAd = true,
                                title = "浏览${reward.browseDuration}s ${item.unifiedNativeItem?.title}",
                                type = 2,
                                browseDuration = reward.browseDuration,
                                goldCoins = CommonUtils.calculateGoldCoins(ecpmNum)
                            )
                            break
                        }
                    }
                }
                // This runs after the block above, so an item that carries both ad kinds ends up
                // with this block's title, type and coins.
                if (item.ttFeedAd != null) {
                    for (reward in regularTasks) {
                        // Only an interactionType of 4 is treated as a download here. Any other
                        // value falls through to the type 2 check.
                        if (item.ttFeedAd?.interactionType == 4 && reward.type == 0) {
                            LogUtil.d(fragment.TAG, "穿山甲广告${index} 是下载广告")
                            item = item.copy(
                                ownAd = false,
                                title = "点击下载+试玩${reward.browseDuration}s ${item.ttFeedAd?.title}",
                                type = 1,
                                browseDuration = reward.browseDuration,
                                goldCoins = 10
                            )
                            break
                        } else if (reward.type == 2) {
                            LogUtil.d(fragment.TAG, "穿山甲广告${index} 是浏览广告")
                            item = item.copy(
                                ownAd = false,
                                title = "浏览${reward.browseDuration}s ${item.ttFeedAd?.title}",
                                type = 2,
                                browseDuration = reward.browseDuration,
                                goldCoins = 10
                            )
                            break
                        }
                    }
                }
                // An item that matched no rule keeps its own title, and an empty one gets the
                // retry text.
                if (item.title.isEmpty()) {
                    item = item.copy(title = "任务加载失败，点击重试")
                }
                // Every sorted item is added, matched or not, so the list keeps the sorted order
                // and size.
                resultAdList.add(item)
            }
            return resultAdList // 返回结果
        }
        val tasks = taskDataBean.regularTasks.toList()
        // The return value is ignored; the published list is resultAdList, which is filled as a
        // side effect.
        handleTasks(tasks)
        ThreadUtils.runOnUiThread {
            // State gets its own copy, while the fragment is given the working list itself.
            fragment.mState.normalTaskList.set(ArrayList(resultAdList))
            fragment.updateNormalTaskList(resultAdList)
        }
    }


    /**
     * Single-ad load results are passed to the interface's default handling only.
     */
    override fun onOneAdLoadFinish(loadInfoItem: BigRewardItemInfo?, pos: Int) {
        super.onOneAdLoadFinish(loadInfoItem, pos)
    }
}
