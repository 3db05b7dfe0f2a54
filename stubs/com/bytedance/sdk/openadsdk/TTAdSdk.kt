// Stand-in for the CSJ (openadsdk) SDK entry (not served).
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {
    fun getAdManager() = TTAdManager()
}

class TTAdManager {
    fun createAdNative(context: Context): TTAdNative? = TTAdNative()
}
