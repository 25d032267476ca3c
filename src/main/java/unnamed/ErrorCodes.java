/*
 * Maps a small integer index to an error code and a message, where index i of one array matches
 * index i of the other. Valid indices are 0 to 3, and any other index throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class ErrorCodes {
    static final String[] CODES = {"ACTIVITY_MISSING", "PERMISSION_DENIED", "ERROR_WHILE_ACQUIRING_POSITION",
            "LOCATION_SERVICES_DISABLED"};
    static final String[] MESSAGES = {"No activity is available.", "Permission to access location was denied.",
            "An unexpected error occurred while trying to acquire the position.",
            "Location services are disabled."};

    public static String codeOf(int code) {
        return CODES[code];
    }

    public static String messageOf(int code) {
        return MESSAGES[code];
    }
}
