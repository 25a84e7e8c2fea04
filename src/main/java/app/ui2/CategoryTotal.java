/*
 * Holds a category name with its summed total; both fields are final and set once.
 */
package app.ui2;

public final class CategoryTotal {
    public final String name;
    public final double total;

    public CategoryTotal(String name, double total) {
        this.name = name;
        this.total = total;
    }
}
