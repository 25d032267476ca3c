/*
 * True only for types starting with "image/"; the check is case-sensitive, and a null type throws.
 */
package unnamed;

public final class MimeTypeUtils {
    public static boolean isImage(String mimeType) {
        return mimeType.startsWith("image/");
    }
}
