// Stand-in for the video scene kit's log helper (not served): to android.util.Log.
package com.bytedance.volc.vod.scenekit.utils

import android.util.Log

object LogUtil {
    fun d(tag: String?, message: String?) {
        Log.d(tag, message ?: "")
    }
}
