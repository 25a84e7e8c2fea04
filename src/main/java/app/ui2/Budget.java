/*
 * Holds one budget row in public mutable fields. The constructor fills the six values a new budget
 * needs, so id stays 0, endDate 0 and expense 0.0 until a reader sets them.
 */
package app.ui2;

/**
 * One row of the `budget` table. id, endDate and expense are not constructor arguments; readers
 * set them after construction.
 */
public final class Budget {
    public int id;
    public long startDate;
    public long endDate;
    public double expense;
    public double budgetAmount;
    public String categoryName;
    public String image;
    public String account;
    public String period;

    public Budget(long startDate, double budgetAmount, String categoryName, String image, String account, String period) {
        this.startDate = startDate;
        this.budgetAmount = budgetAmount;
        this.categoryName = categoryName;
        this.image = image;
        this.account = account;
        this.period = period;
    }
}
