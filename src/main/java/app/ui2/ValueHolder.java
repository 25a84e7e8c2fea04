/*
 * Pairs a mutable label with a count that starts at zero.
 */
package app.ui2;

public final class ValueHolder {
    public String label;

    public int count;

    public ValueHolder(String label) {
        this.label = label;
    }
}
