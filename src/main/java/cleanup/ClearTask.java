package cleanup;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import cache.RecordCursorCache;
import service.records.RecordManager;

/**
 * Run on the database executor when the service goes away: closes the cached record list and
 * drops the cache, so later actions find none.
 */
public final class ClearTask extends Lambda implements Function1 {
    public final RecordManager manager;

    public ClearTask(int kind, RecordManager manager) {
        super(1);
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object database) {
        RecordCursorCache cache = manager.cache;
        manager.cache = null;
        if (cache != null) {
            cache.invalidate();
        }
        return Unit.INSTANCE;
    }
}
