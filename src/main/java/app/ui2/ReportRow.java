/*
 * Immutable value for one category in the chart lists. amount keeps the raw total and value the
 * percentage, e.g. a total of 250 in a period total of 1000 gives amount 250 and value 25.0.
 */
package app.ui2;

/**
 * One row of the category-chart lists: the category name, its icon name, its total, that total as
 * a share of the period's total in percent, and the colour of its pie slice.
 */
public final class ReportRow {
    public final String label;
    public final String iconName;
    public final double amount;
    public final double value;
    public final int color;

    public ReportRow(String label, String iconName, double amount, double value, int color) {
        this.label = label;
        this.iconName = iconName;
        this.amount = amount;
        this.value = value;
        this.color = color;
    }
}
