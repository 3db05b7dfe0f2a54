/*
 * Shows the coins just earned and the stored balance, filled in when the popup is created, with a
 * button that dismisses it.
 */
package com.kafka.huochai.ui.views

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kafka.huochai.R
import com.kafka.huochai.domain.request.AdConfigRequester
import com.lxj.xpopup.core.CenterPopupView

/**
 * Tells the coins just earned and the balance that the requester keeps.
 */
class TaskCompletedPopup(
    context: Context,
    private val coins: Int,
    private val adConfigRequester: AdConfigRequester
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_task_completed

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_completed_coins).text = context.getString(R.string.task_completed_coins, coins)
        // Read at creation, so a coin saved before the popup is shown is already counted here.
        findViewById<TextView>(R.id.tv_completed_balance).text =
            context.getString(R.string.task_completed_balance, adConfigRequester.getCoinBalance())
        findViewById<View>(R.id.btn_completed_close).setOnClickListener { dismiss() }
    }
}
