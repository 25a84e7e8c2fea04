/*
 * Immutable pair of a name and a double amount, both set once in the constructor.
 */
package app.ui2;

public final class NamedAmount2 {
    public final double amount;
    public final String name;

    public NamedAmount2(String name, double amount) {
        this.name = name;
        this.amount = amount;
    }
}
