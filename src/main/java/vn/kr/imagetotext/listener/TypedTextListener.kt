/*
 * Callbacks a text job reports through: start, percent progress, finish, or an error message.
 */
package vn.kr.imagetotext.listener

interface TypedTextListener {

    fun onStart()

    fun onFinish()

    fun onError(messageError: String)

    fun onProgress(percent: Int, total: String)

}
