package vn.kr.rington.common.google

/**
 * One shared instance built from one argument, the sibling of OnlySingletonHolder (none) and
 * MySingletonHolder (two); the first call's argument builds it, later arguments are ignored.
 */
open class SingletonHolder<out T : Any, in A>(private val creator: (A) -> T) {
    /**
     * Volatile, so a reader outside the lock sees a fully built instance.
     */
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        return instance ?: synchronized(this) {
            // The check inside the lock keeps creator to one run. If creator throws, nothing is
            // stored and the next call tries again.
            instance ?: creator(arg).also { instance = it }
        }
    }
}
