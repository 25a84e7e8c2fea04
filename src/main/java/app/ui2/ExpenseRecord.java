/*
 * Value object for one entry: the label and category feed getName and getIcon, while income,
 * expense and period are fixed when the object is built.
 */
package app.ui2;

public final class ExpenseRecord {
    public int count;
    public String category;
    public final double income; public final String period;
    public String label;
    public final double expense;

    /**
     * Arguments arrive as label, category, income, period, expense, which is not the field
     * declaration order.
     */
    public ExpenseRecord(String label, String category, double income, String period, double expense) {
        this.count = count;
        this.category = category;
        this.income = income;
        this.period = period;
        this.label = label;
        this.expense = expense;
    }

    /** The category's name and icon under the names the category popup reads. */
    public String getName() {
        return label;
    }

    public String getIcon() {
        return category;
    }
}
