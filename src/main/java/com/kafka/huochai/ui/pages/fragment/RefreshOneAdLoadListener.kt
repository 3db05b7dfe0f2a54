/*
 * Handles the result of reloading one ad slot in the mission reward list. On success it builds a
 * new item from the slot's original entry and the freshly loaded ad objects. It then applies the
 * first matching rule from the task's regular tasks, which sets the title, type, browse duration
 * and coins. The item is written back at position, a copy of the list is published to the fragment
 * state, and the fragment redraws that slot. On null it shows a retry message and a zero price,
 * and empties the ad container.
 */
package com.kafka.huochai.ui.pages.fragment

import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.kafka.huochai.data.bean.BigRewardItemInfo
import com.kafka.huochai.data.bean.MissionTaskBean
import com.kafka.huochai.manager.MissionNormalAdManager
import com.kafka.huochai.util.CommonUtils

/**
 * 广告刷新回调
 */
class RefreshOneAdLoadListener(val originInfo:BigRewardItemInfo, val task:MissionTaskBean,
    val rewardList:ArrayList<BigRewardItemInfo>, val position:Int,
    val fragment:NewMissionFragment,val messageView:TextView,val priceView:TextView,val adContainer:FrameLayout):MissionNormalAdManager.IOnMissionAdLoadListener{
    override fun onOneAdLoadFinish(info: BigRewardItemInfo?, index: Int) {
        if (info != null) {
            // The new item keeps every field of originInfo, including ownAd, and takes only the
            // three ad references from the loaded result; it shadows the parameter from here on.
            var info = originInfo.copy(
                mAMPSUnifiedNativeAd = info.mAMPSUnifiedNativeAd,
                unifiedNativeItem = info.unifiedNativeItem,
                ttFeedAd = info.ttFeedAd
            )
            if (info.ownAd) {
                // Rules are tried in list order and the loop stops at the first match; if no rule
                // matches, the item keeps originInfo's title, type and coins.
                for (reward in task.regularTasks) {
                    if (MissionNormalAdManager.isDownloadAd(info.unifiedNativeItem?.appDetail) && reward.adType==1) {
                        val desc: String = "点击下载+试玩" + reward.browseDuration + "s " + info.unifiedNativeItem?.title
                        // A missing or empty ecpm extra counts as "0".
                        val ecpm = info.unifiedNativeItem?.extras?.get("ecpm") ?: "0"
                        val transECPM = ecpm.toString().ifEmpty { "0" }
                        // The coin amount follows the ad's ecpm extra, so for example an empty
                        // extra becomes "0" and is passed as 0.0.
                        val coins = CommonUtils.calculateGoldCoins(transECPM.toDouble())
                        info = info.copy(ownAd =  true,title = desc,type = 1,browseDuration = reward.browseDuration,goldCoins = coins)
                        break
                    } else if (reward.type == 2) {
                        val ecpm = info.unifiedNativeItem?.extras?.get("ecpm")
                        var transECPM = ecpm?.toString() ?: "0"
                        if (TextUtils.isEmpty(transECPM)) {
                            transECPM = "0"
                        }
                        val desc: String = "浏览" + reward.browseDuration + "s " + info.unifiedNativeItem?.title
                        val coins = CommonUtils.calculateGoldCoins(transECPM.toDouble())
                        info = info.copy(ownAd =true,title = desc,type = 2,browseDuration = reward.browseDuration,goldCoins = coins)
                        break
                    }
                }
            } else {
                // Ads in this branch get a fixed 10 coins, whatever their ecpm.
                for (reward in task.regularTasks) {
                    // 4: download interaction type
                    if (info.ttFeedAd?.interactionType == 4 && reward.adType==1) {
                        val desc: String = "点击下载+试玩" + reward.browseDuration + "s " + info.ttFeedAd?.title
                        info = info.copy(ownAd = false, title = desc, type = 1,browseDuration = reward.browseDuration, goldCoins = 10)
                        break
                    } else if (reward.type == 2) {
                        val ttTitle = "浏览" + reward.browseDuration + "s " + info.ttFeedAd?.title
                        info = info.copy(ownAd = false, title = ttTitle, type = 2,browseDuration = reward.browseDuration, goldCoins = 10)
                        break
                    }
                }
            }
            rewardList[position] = info
            // The state receives a fresh ArrayList, so it holds a list separate from rewardList.
            fragment.mState.normalTaskList.set(ArrayList(rewardList))
            // The count passed is the published list's size, or 0 when the state holds null.
            fragment.updateOneAd(info,position,fragment.mState.normalTaskList.get()?.size?:0)
        } else {
            messageView.text = "任务加载失败，点击重试"
            priceView.text = "0"
            adContainer.removeAllViews()
        }
    }
}
