// Stand-in for the CSJ (openadsdk) mediation manager of a feed ad (not served): the eCPM it reports.
package com.bytedance.sdk.openadsdk.mediation.manager

class MediationNativeManager(val showEcpm: MediationAdEcpmInfo)

class MediationAdEcpmInfo(val ecpm: String)
