package service.records;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Service;
import android.content.Context;

/**
 * Function that turns a Service into a new AudioServiceDatabase helper. Every call creates another
 * instance, so whether one helper is shared depends on the caller keeping the result.
 */
public final class DatabaseInitializer extends Lambda implements Function1 {
    
    /**
     * Shared instance built with arity 1; invoke() takes one argument.
     */
    public final static DatabaseInitializer INSTANCE = new DatabaseInitializer(1);

    public
    DatabaseInitializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object argument)
    {
        Context service = (Service) argument;

        Intrinsics.checkNotNullParameter(service, "it");
        // Makes sure AudioServiceDatabase's statics are initialized
        Object factory = AudioServiceDatabase.FACTORY;
        Context applicationContext = service.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "it.applicationContext");
        // The helper receives the application context rather than the Service. It uses the file
        // name AudioServiceDatabase, schema version 1 and the default cursor factory.
        return new AudioServiceDatabase(applicationContext, "AudioServiceDatabase", null, 1);
    }
}
