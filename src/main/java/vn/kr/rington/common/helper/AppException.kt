package vn.kr.rington.common.helper

/**
 * @status: -99 by default
 */
open class AppException (
    override val message : String = "",
    override val cause : Throwable = Throwable(""),
    val status : Int = -99
) : Throwable(message, cause)
