// Stand-in for the AMPS ad SDK's loaded native ad (not served): one entry of the stand-ins' ad inventory.
package xyz.adscope.amps.ad.unified.inter

import android.view.View
import android.view.ViewGroup
import stubs.AdInventory

class AMPSUnifiedNativeItem(entry: AdInventory.Entry) {

    val title: String = entry.title

    val extras: Map<String, Any> = mapOf("ecpm" to entry.ecpm)

    /** A download ad has all six texts; any other ad has none. */
    val appDetail: AMPSAppDetail? = if (entry.isDownload) {
        // The texts are fixed and built from the title, while the AMPS SDK gives the details of
        // the advertised app.
        AMPSAppDetail(title, "1.0.0", "$title 开发者", "存储、网络", "隐私政策", "$title 应用介绍")
    } else null

    interface InteractionListener {
        fun onAdShow()

        fun onAdClicked(view: View)
    }

    fun registerViewForInteraction(container: ViewGroup, clickViews: List<View>, listener: InteractionListener) =
        AdInventory.register(clickViews, listener::onAdShow, listener::onAdClicked)

    fun destroy() {}
}
