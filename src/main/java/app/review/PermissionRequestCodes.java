/*
 * Groups four fixed integer codes for storage and audio permission requests and rationales.
 */
package app.review;

public final class PermissionRequestCodes {
    public final int storageRequestCode = 101;
    public final int audioRationale = 104;
    public final int storageRationale = 102;
    public final int audioRequestCode = 103;
}
