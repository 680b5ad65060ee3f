package service.records;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Service;

/**
 * Zero-argument function that fetches the database helper for the service from
 * AudioServiceDatabase.FACTORY and runs the insert action on it on the calling thread. It returns
 * that action's result: the inserted Record, or null.
 */
public final class DatabaseCallable extends Lambda<Object> implements Function0<Object> {

    public final Function1<AudioServiceDatabase, Object> action;
    public final Service service;

    public DatabaseCallable(InsertRecordAction action, Service service) {
        super(0);
        this.action = action;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        Object database = AudioServiceDatabase.FACTORY.get(this.service);
        return ((Function1) this.action).invoke(database);
    }
}
