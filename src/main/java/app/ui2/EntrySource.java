/*
 * Mutable name and count pair; count starts at zero until set.
 */
package app.ui2;

public final class EntrySource {
    public String name;
    public int count;

    public EntrySource(String name) {
        this.name = name;
    }
}
