package service.records;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a typed block over AudioServiceDatabase into a raw one-argument function. invoke casts
 * its argument, so anything other than an AudioServiceDatabase throws ClassCastException, and a
 * null argument fails the not-null check before the block runs. The block's result is discarded
 * and Unit is returned.
 */
public final class CallbackWrapper extends Lambda implements Function1 {
    
    public final Function1<AudioServiceDatabase, Unit> block;

    public CallbackWrapper(Function1<? super AudioServiceDatabase, Unit> block) {
        super(1);
        this.block = (Function1<AudioServiceDatabase, Unit>) block;
    }

    @Override
    public final Object invoke(Object argument) {
        AudioServiceDatabase database = (AudioServiceDatabase) argument;

        Intrinsics.checkNotNullParameter(database, "it");
        this.block.invoke(database);
        return Unit.INSTANCE;
    }
}
