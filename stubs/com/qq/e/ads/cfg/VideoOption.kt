// Stand-in for the GDT ad SDK's video options (not served); only passed on as a mediation option.
package com.qq.e.ads.cfg

class VideoOption private constructor() {

    class Builder {
        /**
         * The options are dropped here, while the GDT SDK's builder keeps them in the VideoOption
         * it builds.
         */
        fun setAutoPlayMuted(muted: Boolean) = this

        fun setAutoPlayPolicy(policy: Int) = this

        fun build() = VideoOption()
    }
}
