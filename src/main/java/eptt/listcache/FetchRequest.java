/*
 * Holds one queued list request: its list type, group id and list version.
 */
package eptt.listcache;

public final class FetchRequest {
    public int gid;
    public int type;
    public int version;
}
