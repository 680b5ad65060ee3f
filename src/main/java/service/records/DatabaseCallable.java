package service.records;

import android.app.Service;

public final class DatabaseCallable extends G3.j_2 implements F3.a_2<Object> {

    public final F3.l_2<AudioServiceDatabase, Object> action;
    public final Service service;

    public DatabaseCallable(InsertRecordAction action, Service service) {
        super(0);
        this.action = action;
        this.service = service;
    }

    /**
     * Looks up the helper and returns whatever action returns, such as the inserted record or
     * null.
     */
    @Override
    public final Object d() {
        Object database = AudioServiceDatabase.FACTORY.get(this.service);
        return ((F3.l_2) this.action).c(database);
    }
}
