/*
 * Tracks the download of an ad's app and pays out the download task when it finishes. The shared
 * downloadStarted ref lets only the first onDownloadActive mark the fragment as downloading, and
 * onDownloadFinished acts only after that flag was set. On finish, with task data present and a
 * download task running, it stops the task countdown, saves the coins, adds a mission count and
 * shows a completion popup. The idle, failed, paused and installed callbacks do nothing.
 */
package com.kafka.huochai.ui.pages.fragment

import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.volc.vod.scenekit.utils.LogUtil
import com.kafka.huochai.manager.MissionWithdrawManager
import com.kafka.huochai.ui.views.TaskCompletedPopup
import com.lxj.xpopup.XPopup
import kotlin.jvm.internal.Ref

class HandlerAdDownloadListener(private val downloadStarted: Ref.BooleanRef,private val fragment: NewMissionFragment) : TTAppDownloadListener {
    override fun onIdle() {

    }
    override fun onDownloadActive(totalBytes: Long, currentBytes: Long, fileName: String?, appName: String?) {
        // Progress arrives many times per download, so the ref limits the start handling to the
        // first call.
        if (!downloadStarted.element) {
            LogUtil.d(fragment.TAG, "火柴盒 广告下载开始")
            fragment.isAdDownloading = true
            downloadStarted.element = true
        }
    }

    override fun onDownloadFailed(totalBytes: Long, currentBytes: Long, fileName: String?, appName: String?) {
    }

    override fun onDownloadPaused(totalBytes: Long, currentBytes: Long, fileName: String?, appName: String?) {
    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
        LogUtil.d(fragment.TAG, "火柴盒 广告安装完成")
        if (fragment.isAdDownloading) {
            fragment.isAdDownloading = false
            // The downloading flag is already cleared here, so a missing task list still ends this
            // download's handling.
            fragment.mState.normalTaskList.get() ?: return

            if (fragment.isDownloadTaskStarted) {
                fragment.isDownloadTaskStarted = false
                fragment.isTaskRunning = false
                fragment.isTaskPaused = false
                // Dropping the pending countdown message keeps the timer from firing after the
                // task is settled.
                fragment.taskHandler.removeMessages(fragment.msgTaskCountdown)
                fragment.adConfigRequester.saveAdCoin(1, fragment.currentTaskCoins)
                // 任务奖励添加
                MissionWithdrawManager.addMissionNum()
                XPopup.Builder(fragment.mActivity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(TaskCompletedPopup(fragment.mActivity, fragment.currentTaskCoins, fragment.adConfigRequester))
                    .show()
            }
        }
    }

    override fun onInstalled(fileName: String?, appName: String?) {

    }
}
