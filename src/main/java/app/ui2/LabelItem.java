/*
 * Pairs a name with an int id; the constructor sets only name, leaving id 0.
 */
package app.ui2;

public final class LabelItem {
    public int id;
    public String name;
    public LabelItem(String str) {
        this.name = str;
    }
}
