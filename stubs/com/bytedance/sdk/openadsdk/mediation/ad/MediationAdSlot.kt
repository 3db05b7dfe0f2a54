// Stand-in for the CSJ (openadsdk) mediation options of a slot (not served); the stand-in uses none.
package com.bytedance.sdk.openadsdk.mediation.ad

class MediationAdSlot private constructor() {

    class Builder {
        /**
         * Muting and extra objects are dropped here, while the CSJ mediation slot builder keeps
         * them for the request.
         */
        fun setMuted(muted: Boolean) = this

        fun setExtraObject(key: String, value: Any) = this

        fun build() = MediationAdSlot()
    }
}
