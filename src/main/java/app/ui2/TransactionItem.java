/*
 * Immutable row value. The constructor writes each argument into two fields, so label/title,
 * type/category, period/account and rate/time always hold the same value. amount is stored exactly
 * as passed; nothing here recomputes it from quantity and price.
 */
package app.ui2;

/**
 * One row of the itemised amount ("Summary" dialog of the entry and edit forms): a name, a
 * quantity, a unit price, the line total (quantity x price, rounded to cents) and a free note.
 * The summary text reads the row as label/type/rate/period and the dialog list as
 * title/category/time/account; both pairs name the same values.
 */
public final class TransactionItem {
    public final String label;
    public final String title;
    /** The quantity. */
    public final double type;
    public final double category;
    /** The unit price. */
    public final double period;
    public final double account;
    /**
     * The line total as given, e.g. 3 at 2.5 goes with 7.5; unlike the other values it has no
     * alias field.
     */
    public final double amount;
    /** The note shown between quantity and price. */
    public final String rate;
    public final String time;

    public TransactionItem(String name, double quantity, double price, double amount, String note) {
        this.label = name;
        this.title = name;
        this.type = quantity;
        this.category = quantity;
        this.period = price;
        this.account = price;
        this.amount = amount;
        this.rate = note;
        this.time = note;
    }
}
