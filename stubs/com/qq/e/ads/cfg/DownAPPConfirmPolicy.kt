// Stand-in for the GDT ad SDK's download confirm policy (not served); only passed on as a mediation option.
package com.qq.e.ads.cfg

enum class DownAPPConfirmPolicy {
    /**
     * Only NOConfirm exists here, while the GDT SDK's enum also has Default.
     */
    NOConfirm
}
