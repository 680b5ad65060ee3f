package status;

/**
 * Names of a record's status: 1 while it is being recorded, 2 once it is finished.
 */
public final class StatusNames {
    private StatusNames() {
    }

    public static String nameOf(int status) {
        switch (status) {
            case 1:
                return "IN_PROGRESS";
            case 2:
                return "FINISHED";
            default:
                return "null";
        }
    }
}
