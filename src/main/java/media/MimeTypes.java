/*
 * Tells whether a MIME type names FLAC, in either spelling.
 */
package media;

public final class MimeTypes {
    public static boolean isFlacType(String mimeType) {
        return "audio/flac".equals(mimeType) || "audio/x-flac".equals(mimeType);
    }

    private MimeTypes() {
    }
}
