package model;

import recording.RecordInfo;

/**
 * The type code a RecordInfo kind is sent with; RECORD is 1.
 */
public final class TrackTypes {
    private TrackTypes() {
    }

    public static int codeOf(RecordInfo.Kind kind) {
        return kind.ordinal() + 1;
    }
}
