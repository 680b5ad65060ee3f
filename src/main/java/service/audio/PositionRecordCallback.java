package service.audio;

import kotlin.jvm.functions.Function1;

/**
 * Receives the record found at a list position, or null.
 */
@SuppressWarnings("rawtypes")
public interface PositionRecordCallback extends Function1 {
}
