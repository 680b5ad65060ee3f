package registry;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.runtime.OptionalResult;

import kotlin.jvm.functions.Function0;

/**
 * Calls whose callers wait for the result, by key. Once closed, no call is taken.
 */
public final class ResultRegistry {
    public final Map<Object, Pending<?>> entries = new HashMap<>();
    public boolean closed;

    /**
     * One call: run() invokes it, removes it from the registry, publishes the result (the value, or
     * the error it threw) and wakes the waiting caller.
     */
    public final class Pending<T> implements Runnable {
        public final Object key;
        public final Function0<? extends T> callable;
        public final ReentrantLock lock = new ReentrantLock();
        public final Condition done = lock.newCondition();
        public OptionalResult<T, Throwable> result;

        public Pending(Object key, Function0<? extends T> callable) {
            this.key = key;
            this.callable = callable;
        }

        @Override
        public final void run() {
            OptionalResult<T, Throwable> outcome;
            try {
                outcome = new OptionalResult<>(true, callable.invoke(), null);
            } catch (Throwable e) {
                e.printStackTrace();
                outcome = new OptionalResult<>(false, null, e);
            }
            synchronized (entries) {
                entries.remove(key);
            }
            lock.lock();
            try {
                result = outcome;
                done.signalAll();
            } finally {
                lock.unlock();
            }
        }
    }
}
