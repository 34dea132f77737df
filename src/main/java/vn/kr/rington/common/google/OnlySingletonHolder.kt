/*
 * Lazily creates a single instance from a no-argument factory, using a volatile field and
 * double-checked locking.
 */
package vn.kr.rington.common.google

open class OnlySingletonHolder<out T : Any>(private val constructor : () -> T) {
    @Volatile
    private var instance : T? = null

    fun getInstance() : T {
        return instance ?: synchronized(this) {
            instance ?: constructor().also { instance = it }
        }
    }
}
