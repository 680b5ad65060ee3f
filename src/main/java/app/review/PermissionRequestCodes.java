package app.review;

/**
 * Four consecutive request codes, 101 through 104, held as instance fields.
 */
public final class PermissionRequestCodes {
    public final int firstRequestCode = 101;
    public final int fourthRequestCode = 104;
    public final int secondRequestCode = 102;
    public final int thirdRequestCode = 103;
}
