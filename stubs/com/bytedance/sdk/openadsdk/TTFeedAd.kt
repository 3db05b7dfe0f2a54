// Stand-in for the CSJ (openadsdk) feed ad (not served): one entry of the stand-ins' ad inventory.
// A click on a download ad runs its download listener at once: active, then finished.
package com.bytedance.sdk.openadsdk

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager
import stubs.AdInventory

class TTFeedAd(entry: AdInventory.Entry) {

    val title: String = entry.title

    /** 4: a download ad; 3: a landing page. */
    val interactionType = if (entry.isDownload) 4 else 3

    val mediationManager = MediationNativeManager(MediationAdEcpmInfo(entry.ecpm))

    private var downloadListener: TTAppDownloadListener? = null

    interface AdInteractionListener {
        fun onAdClicked(view: View, ad: TTFeedAd)

        fun onAdShow(ad: TTFeedAd)
    }

    fun setDownloadListener(listener: TTAppDownloadListener?) {
        downloadListener = listener
    }

    fun registerViewForInteraction(container: ViewGroup, clickViews: List<View>, listener: AdInteractionListener) =
        AdInventory.register(clickViews, { listener.onAdShow(this) }) { view ->
            listener.onAdClicked(view, this)
            // No file is downloaded: the listener hears active at 0 bytes and then finished at
            // once, and never paused, failed or installed as in a real CSJ download.
            if (interactionType == 4) downloadListener?.run {
                onDownloadActive(SIZE, 0, "$title.apk", title)
                onDownloadFinished(SIZE, "$title.apk", title)
            }
        }

    fun destroy() {}

    private companion object {
        const val SIZE = 1_048_576L
    }
}
