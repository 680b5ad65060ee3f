package recording;

/**
 * Maps the index of a content type (see TypeMapper) to the type code RecordInfo handles: only
 * code 1, the record, is known.
 */
public final class RecordType {
    public static final int[] TYPE_MAP = {1};

    private RecordType() {
    }
}
