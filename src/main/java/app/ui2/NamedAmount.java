/*
 * Immutable pair of a label and a double amount, both fixed in the constructor.
 */
package app.ui2;

public final class NamedAmount {
    public final double amount;
    public final String name;

    public NamedAmount(String name, double amount) {
        this.amount = amount;
        this.name = name;
    }
}
