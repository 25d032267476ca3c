/*
 * Two stateless static helpers turn platform DRM error information into ints. One reads a signed
 * number from the end of an underscore-separated diagnostic string. The other sorts
 * MediaDrm.ErrorCodes constants into five buckets. They share no state and can be called in any
 * order.
 */
package unnamed;

import android.media.MediaDrm.ErrorCodes;

public final class PlatformUtils {
    /** The number ending a platform diagnostic string: "..._neg_2" is -2, "..._7" is 7, else 0. */
    public static int parseErrorCode(String diagnosticInfo) {
        // A null input returns 0 at once instead of failing inside split.
        if (diagnosticInfo == null) return 0;
        // An underscore has no regex meaning, so this splits on literal underscores; trailing
        // empty pieces are dropped, so "x_" yields just ["x"], which then fails to parse and gives
        // 0.
        String[] parts = diagnosticInfo.split("_");
        int n = parts.length;
        try {
            // Only the last piece is parsed: for "drm_neg_2" the parts are [drm, neg, 2] and value
            // is 2.
            int value = Integer.parseInt(parts[n - 1]);
            // The n > 1 test keeps parts[n - 2] in range for a lone piece such as "7", which
            // returns 7; only a piece exactly equal to "neg" before the number makes it negative.
            return n > 1 && parts[n - 2].equals("neg") ? -value : value;
        } catch (NumberFormatException e) {
            // Also reached when the final piece is empty, or is digits outside int range such as
            // "x_99999999999".
            return 0;
        }
    }

    /** Maps a MediaDrm error code to 6002 provisioning, 6003 content, 6004 license, 6005 disallowed, 6006 system. */
    public static int toDrmErrorCode(int mediaDrmErrorCode) {
        // Labels that share a return fall through to it, and any code not listed falls to the
        // default.
        switch (mediaDrmErrorCode) {
            case ErrorCodes.ERROR_CERTIFICATE_MISSING:
            case ErrorCodes.ERROR_PROVISIONING_CERTIFICATE:
            case ErrorCodes.ERROR_PROVISIONING_CONFIG:
            case ErrorCodes.ERROR_PROVISIONING_PARSE:
            case ErrorCodes.ERROR_PROVISIONING_REQUEST_REJECTED:
            case ErrorCodes.ERROR_PROVISIONING_RETRY:
                return 6002;
            case ErrorCodes.ERROR_FRAME_TOO_LARGE:
            case ErrorCodes.ERROR_INIT_DATA:
            case ErrorCodes.ERROR_ZERO_SUBSAMPLES:
                return 6003;
            case ErrorCodes.ERROR_NO_KEY:
            case ErrorCodes.ERROR_KEY_NOT_LOADED:
            case ErrorCodes.ERROR_CERTIFICATE_MALFORMED:
            case ErrorCodes.ERROR_LICENSE_PARSE:
            case ErrorCodes.ERROR_LICENSE_RELEASE:
            case ErrorCodes.ERROR_LICENSE_REQUEST_REJECTED:
            case ErrorCodes.ERROR_LICENSE_RESTORE:
            case ErrorCodes.ERROR_LICENSE_STATE:
                return 6004;
            // Key expiry is grouped here with the policy and protection errors, not with the 6004
            // license and key-loading group.
            case ErrorCodes.ERROR_KEY_EXPIRED:
            case ErrorCodes.ERROR_INSUFFICIENT_OUTPUT_PROTECTION:
            case ErrorCodes.ERROR_INSUFFICIENT_SECURITY:
            case ErrorCodes.ERROR_LICENSE_POLICY:
                return 6005;
            default:
                return 6006;
        }
    }
}
