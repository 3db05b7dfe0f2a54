// Stand-in for the AMPS ad SDK's download app details (not served).
package xyz.adscope.amps.ad.unified.inter

class AMPSAppDetail(
    val appName: String?,
    val appVersion: String?,
    val appDeveloper: String?,
    val appPermissionInfo: String?,
    val appPrivacyPolicy: String?,
    val appDescription: String?
)
