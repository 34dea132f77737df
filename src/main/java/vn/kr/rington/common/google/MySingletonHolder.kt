/*
 * Lazily builds one instance from two arguments using double-checked locking; arguments passed
 * after the first creation are ignored.
 */
package vn.kr.rington.common.google

class MySingletonHolder<out T : Any, in A, in B>(private val constructor : (A, B) -> T) {
    @Volatile
    private var instance : T? = null

    fun getInstance(param1 : A, param2 : B) : T {
        return instance ?: synchronized(this) {
            instance ?: constructor(param1, param2).also { instance = it }
        }
    }
}
