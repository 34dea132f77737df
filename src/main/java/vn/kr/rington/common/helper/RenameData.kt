/*
 * Path and time in milliseconds of the last rename; EMPTY has time 0.
 */
package vn.kr.rington.common.helper

data class RenameData(
    val lastPath : String,
    val updateAt : Long
) {
    companion object {
        val EMPTY = RenameData("", 0L)
    }
}
