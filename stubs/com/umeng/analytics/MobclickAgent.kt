// Stand-in for the Umeng analytics SDK (not served): logs each event instead of sending it.
package com.umeng.analytics

import android.content.Context
import android.util.Log

object MobclickAgent {
    fun onEventObject(context: Context?, eventId: String, map: Map<String, Any>) {
        Log.i("MobclickAgent", "$eventId $map")
    }
}
