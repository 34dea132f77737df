package vn.kr.rington.common.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/** App-wide events between screens; only subscribers present when an event is sent get it. */
object RxBus {
    /**
     * Serialized, so send may be called from several threads and subscribers still get one event
     * at a time.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun send(event: Any) = bus.onNext(event)

    /**
     * ofType also passes subclasses of clazz.
     */
    internal fun <T : Any> listen(clazz: Class<T>): Observable<T> = bus.ofType(clazz)
}

/** Calls [onNext], on the main thread, for every event of type [clazz]. */
fun <T : Any> RxBus.receive(clazz: Class<T>, onNext: (T) -> Unit): Disposable =
    listen(clazz).observeOn(AndroidSchedulers.mainThread()).subscribe { onNext(it) }

/** Sent when the saved history changed, so the history lists reload. */
class UpdateHistory
