// Stand-in for the CSJ (openadsdk) ad request slot (not served): only the code id matters to it.
package com.bytedance.sdk.openadsdk

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class AdSlot private constructor(val codeId: String) {

    class Builder {
        private var codeId = ""

        fun setCodeId(codeId: String) = apply { this.codeId = codeId }

        /**
         * Size, ad count and mediation slot are dropped here, while the CSJ SDK's builder sends
         * them with the request.
         */
        fun setImageAcceptedSize(width: Int, height: Int) = this

        fun setAdCount(adCount: Int) = this

        fun setMediationAdSlot(mediationAdSlot: MediationAdSlot) = this

        fun build() = AdSlot(codeId)
    }
}
