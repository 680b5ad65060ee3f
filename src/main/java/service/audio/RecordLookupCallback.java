package service.audio;

import kotlin.jvm.functions.Function1;

/**
 * Receives the record found by id, or null when there is none.
 */
@SuppressWarnings("rawtypes")
public interface RecordLookupCallback extends Function1 {
}
