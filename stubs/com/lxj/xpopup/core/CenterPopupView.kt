// Stand-in for XPopup's centre popup base class (not served): shows the popup's layout in a Dialog.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

abstract class CenterPopupView(context: Context) : FrameLayout(context) {

    var dismissOnTouchOutside = true
    var dismissOnBackPressed = true
    private var dialog: Dialog? = null

    protected abstract fun getImplLayoutId(): Int

    protected open fun onCreate() {}

    /**
     * Inflates the layout and runs onCreate on every call, while XPopup does both only the first
     * time a popup is shown.
     */
    fun show() = apply {
        LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
        onCreate()
        dialog = Dialog(context).apply {
            setContentView(this@CenterPopupView)
            setCanceledOnTouchOutside(dismissOnTouchOutside)
            setCancelable(dismissOnBackPressed)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
