/*
 * Holds an account's totals immutably. The constructor moves income, expense and balance onto lat,
 * lon and distance, so income 500, expense 200 and balance 300 become lat 500, lon 200 and
 * distance 300.
 */
package app.ui2;

/**
 * One account's totals from "SELECT accounts as name, SUM(expense) as total_expense, SUM(income) as
 * total_income, Sum(income-expense) as balance ... GROUP BY accounts": lat holds the income, lon the
 * expense and distance the balance, the names the summary row binding reads.
 */
public final class CategoryTotal2 {
    public final double lat;
    public final double lon;
    public final double distance;
    public final String name;

    public CategoryTotal2(double totalIncome, double totalExpense, double balance, String name) {
        this.lat = totalIncome;
        this.lon = totalExpense;
        this.distance = balance;
        this.name = name;
    }
}
