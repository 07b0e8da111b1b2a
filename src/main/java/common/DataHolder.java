/*
 * value starts null and count starts at 0; whoever holds the object sets both directly.
 */
package common;

/** The native core's answer to a session start (kind 6): the ovals and the number of sectors. */
public final class DataHolder {
    public Object value;
    public int count;

    public DataHolder(int kind) {
    }
}
