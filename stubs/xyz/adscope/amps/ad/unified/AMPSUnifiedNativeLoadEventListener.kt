// Stand-in for the AMPS ad SDK's native load callback (not served).
package xyz.adscope.amps.ad.unified

import xyz.adscope.amps.ad.unified.inter.AMPSUnifiedNativeItem
import xyz.adscope.amps.common.AMPSError

abstract class AMPSUnifiedNativeLoadEventListener {
    abstract fun onAmpsAdLoad(nativeAds: MutableList<AMPSUnifiedNativeItem>?)

    abstract fun onAmpsAdFailed(error: AMPSError?)
}
