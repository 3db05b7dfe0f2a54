/*
 * Drives the mission page: it reads the task configuration from a raw JSON resource, starts the ad
 * loads and binds each task card and native slot. It pays a task when that task's countdown ends.
 * A card tap clicks its ad, and the ad's click starts a task. The main-looper Handler then counts
 * the browse time down once a second, and completeTask stores the coins, counts the mission and
 * shows the popup. Only one task runs at a time.
 */
package com.kafka.huochai.ui.pages.fragment

import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.GsonUtils
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.kafka.huochai.R
import com.kafka.huochai.data.bean.BigRewardConfigBean
import com.kafka.huochai.data.bean.BigRewardItemInfo
import com.kafka.huochai.data.bean.MissionTaskBean
import com.kafka.huochai.domain.request.AdConfigRequester
import com.kafka.huochai.manager.BigRewardAdManager
import com.kafka.huochai.manager.MissionNormalAdManager
import com.kafka.huochai.manager.MissionWithdrawManager
import com.kafka.huochai.manager.SelfRenderManager
import com.kafka.huochai.ui.views.TaskCompletedPopup
import com.lxj.xpopup.XPopup
import xyz.adscope.amps.ad.unified.inter.AMPSUnifiedNativeItem
import kotlin.jvm.internal.Ref

/**
 * 任务中心: one card per task ad of the chosen source, and the native ad slots 33, 34, 35.
 */
class NewMissionFragment : Fragment() {

    val TAG = "NewMissionFragment"

    lateinit var mActivity: Activity

    val mState = MissionStates()

    class MissionStates {
        val taskData = ObservableField<MissionTaskBean>()
        val normalTaskList = ObservableField<ArrayList<BigRewardItemInfo>>()
        val isFullAdClick = ObservableField(false)
    }

    val msgTaskCountdown = 1
    val msgNative33AdClick = 33
    val msgNative34AdClick = 34
    val msgNative35AdClick = 35

    var isNormalTaskLoaded = false
    var isAdDownloading = false
    var isDownloadTaskStarted = false
    var isTaskRunning = false
    var isTaskPaused = false
    /**
     * Fixed when the task starts, so the payment is the coins the card showed when its task began.
     */
    var currentTaskIndex = 0
    var currentTaskCoins = 0
    private var countdownSeconds = 0

    /**
     * The same object as the task data's bigRewardConfig, so raised click counts show there too;
     * null when the JSON has none.
     */
    var bigRewardConfigBean: BigRewardConfigBean? = null
    val adConfigRequester = AdConfigRequester()

    /**
     * Slots 33 and 35 take a click anywhere on the ad, slot 34 only on its title.
     */
    val native33SelfRender = SelfRenderManager(true, NativeAd33ShowListener(this))
    val native34SelfRender = SelfRenderManager(false, NativeAd34ShowListener(this))
    val native35SelfRender = SelfRenderManager(true, NativeAd35ShowListener(this))

    private lateinit var taskListView: LinearLayout

    /**
     * A browse time of 10 posts the first message at 1 s, which lowers 10 to 9. Each message
     * reposts itself until the tenth, at 10 s, lowers 1 to 0 and completes the task.
     */
    val taskHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // One message a second until the task's browse time has passed
                msgTaskCountdown -> if (--countdownSeconds > 0) sendEmptyMessageDelayed(msgTaskCountdown, 1000) else completeTask()
                // With no config loaded, the click is not counted.
                msgNative33AdClick, msgNative34AdClick, msgNative35AdClick -> bigRewardConfigBean?.let { it.clickNum++ }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mActivity = activity
        val root = inflater.inflate(R.layout.fragment_new_mission, container, false)
        taskListView = root.findViewById(R.id.ll_task_list)
        val nativeRenders = listOf(native33SelfRender, native34SelfRender, native35SelfRender)
        val nativeSlots = listOf(R.id.fl_native_33, R.id.fl_native_34, R.id.fl_native_35).map { root.findViewById<FrameLayout>(it) }
        // The manager holds one callback, so this replaces any earlier page's callback; the slot
        // index picks both the renderer and the frame.
        BigRewardAdManager.onAdLoaded = { slot, item -> nativeRenders[slot].render(nativeSlots[slot], item) }

        val taskData = resources.openRawResource(R.raw.mission_task).reader().use { GsonUtils.fromJson(it.readText(), MissionTaskBean::class.java) }
        mState.taskData.set(taskData)
        // Set before the ad load starts, since its answers and the slot clicks read this data.
        bigRewardConfigBean = taskData.bigRewardConfig
        MissionNormalAdManager.loadBigRewardAd(mActivity, NormalTaskAdLoadListener(this))
        return root
    }

    fun updateNormalTaskList(list: List<BigRewardItemInfo>) {
        // Each card is added before updateOneAd binds it, since binding finds the card by its
        // position.
        taskListView.removeAllViews()
        list.forEachIndexed { position, info ->
            taskListView.addView(LayoutInflater.from(mActivity).inflate(R.layout.item_mission_task, taskListView, false))
            updateOneAd(info, position, list.size)
        }
    }

    /**
     * Binds one card: its text, its coins and its ad. A tap on a card whose ad failed reloads that
     * ad; on any other it clicks the ad, which starts the task.
     */
    fun updateOneAd(info: BigRewardItemInfo, position: Int, size: Int) {
        val card = taskListView.getChildAt(position) ?: return
        val messageView = card.findViewById<TextView>(R.id.tv_task_message)
        val priceView = card.findViewById<TextView>(R.id.tv_task_coins)
        val adContainer = card.findViewById<FrameLayout>(R.id.fl_task_ad)
        messageView.text = info.title
        priceView.text = info.goldCoins.toString()
        adContainer.removeAllViews()
        val isAdLoaded = info.unifiedNativeItem != null || info.ttFeedAd != null
        if (isAdLoaded) {
            // A fresh full-click renderer per card, so a click anywhere on the ad starts the task
            // at this position.
            SelfRenderManager(listener = object : SelfRenderManager.IOnSelfRenderAdStatusListener {
                override fun onAdShow(data: AMPSUnifiedNativeItem?, ad: TTFeedAd?) {}

                override fun onAdClick(data: AMPSUnifiedNativeItem?, ad: TTFeedAd?) = startTask(position)
            }).render(adContainer, info)
        }
        card.setOnClickListener {
            if (isAdLoaded) {
                // The renderer registered the container as the click view, so this click goes to
                // the ad and, through onAdClick, starts the task.
                adContainer.performClick()
                return@setOnClickListener
            }
            // A retry needs both the card list and the task data; without either, the tap does
            // nothing.
            val list = mState.normalTaskList.get() ?: return@setOnClickListener
            val task = mState.taskData.get() ?: return@setOnClickListener
            MissionNormalAdManager.loadOneBigRewardAd(mActivity, info.adPosition,
                RefreshOneAdLoadListener(info, task, list, position, this, messageView, priceView, adContainer))
        }
    }

    private fun startTask(position: Int) {
        // An unknown position or a task that is already running makes the click start nothing.
        val item = mState.normalTaskList.get()?.getOrNull(position) ?: return
        if (isTaskRunning) return
        currentTaskIndex = position
        currentTaskCoins = item.goldCoins
        isTaskRunning = true
        // A browse time of 0 is lowered to -1 by the first message, which is not above 0, so the
        // task completes after 1 s.
        countdownSeconds = item.browseDuration
        taskHandler.sendEmptyMessageDelayed(msgTaskCountdown, 1000)
        if (item.ttFeedAd?.interactionType == 4) {
            item.ttFeedAd?.setDownloadListener(HandlerAdDownloadListener(Ref.BooleanRef(), this))
            isDownloadTaskStarted = true
        }
    }

    private fun completeTask() {
        // Cleared first, so a new task can start even when the lookup below ends the method
        // without paying.
        isTaskRunning = false
        isDownloadTaskStarted = false
        val item = mState.normalTaskList.get()?.getOrNull(currentTaskIndex) ?: return
        // Saved before the popup exists, because the popup reads the balance on creation and so
        // includes these coins.
        adConfigRequester.saveAdCoin(item.type, currentTaskCoins)
        MissionWithdrawManager.addMissionNum()
        XPopup.Builder(mActivity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(TaskCompletedPopup(mActivity, currentTaskCoins, adConfigRequester))
            .show()
    }
}
