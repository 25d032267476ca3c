/*
 * Checked, final exception with no members, so callers must declare or catch it.
 */
package unnamed;

public final class UnsupportedDrmError extends Exception {
}
