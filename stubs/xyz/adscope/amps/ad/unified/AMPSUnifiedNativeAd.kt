// Stand-in for the AMPS ad SDK's native ad request (not served): loads from the stand-ins' ad inventory.
package xyz.adscope.amps.ad.unified

import android.content.Context
import stubs.AdInventory
import xyz.adscope.amps.ad.unified.inter.AMPSUnifiedNativeItem
import xyz.adscope.amps.common.AMPSError
import xyz.adscope.amps.config.AMPSRequestParameters

class AMPSUnifiedNativeAd(
    context: Context,
    private val parameters: AMPSRequestParameters,
    private val listener: AMPSUnifiedNativeLoadEventListener
) {
    /** The eCPM of the ad loaded, 0.0 before one is. */
    var ecpm = 0.0
        private set

    val mediaExtraInfo: Map<String, Any> get() = mapOf("ecpm" to ecpm)

    fun loadAd() = AdInventory.load(parameters.spaceId) { entry ->
        if (entry == null) {
            listener.onAmpsAdFailed(AMPSError(404, "no ad for ${parameters.spaceId}"))
        } else {
            ecpm = entry.ecpm.toDoubleOrNull() ?: 0.0
            listener.onAmpsAdLoad(mutableListOf(AMPSUnifiedNativeItem(entry)))
        }
    }

    fun destroy() {}
}
