package service.records;

import android.app.Service;
import android.content.Context;

/**
 * Builds the database helper for a service; an argument that is not a Service throws
 * ClassCastException.
 */
public final class DatabaseInitializer extends G3.j_2 implements F3.l_2 {
    
    /**
     * Shared instance built with arity 1; c() takes one argument.
     */
    public final static DatabaseInitializer INSTANCE = new DatabaseInitializer(1);

    public
    DatabaseInitializer(int arity) {
        super(arity);
    }

    @Override
    public final Object c(Object argument)
    {
        Context service = (Service) argument;

        G3.i_2.e(service, "it");
        // Makes sure AudioServiceDatabase's statics are initialized
        Object factory = AudioServiceDatabase.FACTORY;
        // The application context keeps the helper from holding on to the service itself.
        Context applicationContext = service.getApplicationContext();
        G3.i_2.d(applicationContext, "it.applicationContext");
        // Opens the file AudioServiceDatabase at schema version 1; a null factory selects the
        // default cursor factory.
        return new AudioServiceDatabase(applicationContext, "AudioServiceDatabase", null, 1);
    }
}
