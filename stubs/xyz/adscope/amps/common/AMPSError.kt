// Stand-in for the AMPS ad SDK's load error (not served).
package xyz.adscope.amps.common

class AMPSError(val code: Int, val message: String?)
