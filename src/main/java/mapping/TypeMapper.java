package mapping;

/**
 * The index of a content type code in RecordType.TYPE_MAP; codes start at 1.
 */
public final class TypeMapper {
    private TypeMapper() {
    }

    public static int indexOf(int code) {
        return code - 1;
    }
}
