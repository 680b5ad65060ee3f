package app.runtime;

import functions.UnaryFunction;

import android.app.Service;

import service.records.DatabaseInitializer;

/**
 * Creates the value once, on first get, using double-checked locking over the volatile field.
 */
public class LazyHolder<T, A> {

    public final UnaryFunction<A, T> creator;
    public volatile T value;

    public LazyHolder() {
        this.creator = (UnaryFunction<A, T>) DatabaseInitializer.INSTANCE;
    }

    public final Object get(Service service) {
        T result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    // A null from creator is not kept, so later calls invoke creator again.
                    result = creator.invoke((A) service);
                    value = result;
                }
            }
        }
        return result;
    }
}
