// Stand-in for the Baidu ad SDK's request parameters (not served); only passed on as a mediation option.
package com.baidu.mobads.sdk.api

class RequestParameters private constructor() {

    class Builder {
        /**
         * The policy is dropped here, while the Baidu SDK's builder keeps it in the parameters it
         * builds.
         */
        fun downloadAppConfirmPolicy(policy: Int) = this

        fun build() = RequestParameters()
    }
}
