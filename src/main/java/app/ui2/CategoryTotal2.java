package app.ui2;

/**
 * One row of the per-account summary: the account name with its income and expense totals and
 * their balance.
 */
public final class CategoryTotal2 {
    public final double total_income;
    public final double total_expense;
    public final double balance;
    public final String name;

    public CategoryTotal2(double total_income, double total_expense, double balance, String name) {
        this.total_income = total_income;
        this.total_expense = total_expense;
        this.balance = balance;
        this.name = name;
    }
}
