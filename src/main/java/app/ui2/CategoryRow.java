/*
 * Holds one bar's name and two amounts in public mutable fields, defaulting to null and 0.0.
 */
package app.ui2;

/**
 * One bar of the dashboard's category chart: the category with its amounts in and out.
 */
public final class CategoryRow {
    public String name;
    public double inValue;
    public double outValue;
}
