/*
 * Holds scheme data entries and their count, which equals the array length at construction; the
 * array is stored as given.
 */
package unnamed;

public final class DrmInitData {
    public final SchemeData[] schemeDatas;
    public final int schemeDataCount;

    public DrmInitData(SchemeData... schemeDatas) {
        this.schemeDatas = schemeDatas;
        this.schemeDataCount = schemeDatas.length;
    }
}
