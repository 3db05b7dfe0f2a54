// Stand-in for the AMPS ad SDK's request parameters (not served): only the space id matters to it.
package xyz.adscope.amps.config

class AMPSRequestParameters private constructor(val spaceId: String) {

    class Builder {
        private var spaceId = ""

        fun setSpaceId(spaceId: String) = apply { this.spaceId = spaceId }

        /**
         * Width, height, timeout and ad count are dropped here, while the AMPS SDK's builder keeps
         * them for the request.
         */
        fun setWidth(width: Int) = this

        fun setHeight(height: Int) = this

        fun setTimeOut(timeOut: Int) = this

        fun setAdCount(adCount: Int) = this

        fun build() = AMPSRequestParameters(spaceId)
    }
}
