/*
 * Creates a value once, on the first get, with double-checked locking on a volatile field; the
 * creator is the DatabaseInitializer singleton and receives the Service.
 */
package app.runtime;

import kotlin.jvm.functions.Function1;

import android.app.Service;

import service.records.DatabaseInitializer;

public class LazyHolder<T, A> {

    public final Function1<A, T> creator;
    public volatile T value;

    public LazyHolder() {
        this.creator = (Function1<A, T>) DatabaseInitializer.INSTANCE;
    }

    public final Object get(Service service) {
        T result = value;
        if (result == null) {
            synchronized (this) {
                // Re-reading inside the lock stops two threads that both saw null from each
                // calling the creator.
                result = value;
                if (result == null) {
                    result = creator.invoke((A) service);
                    value = result;
                }
            }
        }
        return result;
    }
}
