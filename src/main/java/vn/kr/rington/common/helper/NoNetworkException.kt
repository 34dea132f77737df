/*
 * AppException for a missing network, keeping the default status -99.
 */
package vn.kr.rington.common.helper

class NoNetworkException(
    message : String = "",
    cause : Throwable = Throwable("")
) : AppException(message, cause)
