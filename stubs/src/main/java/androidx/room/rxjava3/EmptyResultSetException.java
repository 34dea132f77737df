/*
 * Stand-in for androidx.room:room-rxjava3 (not served here): the error RxRoom.createSingle gives
 * when a query that must return a value returns none.
 */
package androidx.room.rxjava3;

public final class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
