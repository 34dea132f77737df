/*
 * Stand-in for androidx.room:room-rxjava3 (not served here): only what the app's DAOs call.
 * createSingle runs the DAO's query when the Single is subscribed, once per subscription.
 */
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    /**
     * Emits the callable's result; a null result is an EmptyResultSetException, as a Single may
     * not emit null.
     */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.create(emitter -> {
            try {
                final T result = callable.call();
                if (result == null) {
                    emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
                } else {
                    emitter.onSuccess(result);
                }
            } catch (Throwable t) {
                emitter.tryOnError(t);
            }
        });
    }
}
