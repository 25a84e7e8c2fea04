/*
 * Holds one entry in public mutable fields. The constructor sets everything except id, so a fresh
 * record carries id 0 until the insert assigns one or a read fills it. isDeleted and deletedDate
 * mark the recycle bin: BinMenuClickListener restores an entry by setting both back to 0 and
 * writing it through updateEntry.
 */
package app.ui2;

/**
 * One row of the `incomeexpense` table: an income or expense entry. id stays 0 until the row is
 * read back or set by the caller; the insert turns 0 into a new id.
 */
public final class EntryRecord {
    public int id;
    public long date;
    public double expense;
    public double income;
    public String notes;
    public String bill;
    public String category;
    public String icon;
    public String subcategory;
    public String paymentMethod;
    public long reminder;
    public String reminderInterval;
    public long reminderEntryDate;
    public String accounts;
    public long isDeleted;
    public long deletedDate;

    /**
     * expense comes before income here, the reverse of the field order, and date sits fourth,
     * after notes.
     */
    public EntryRecord(double expense, double income, String notes, long date, String bill, String category, String icon, String subcategory, String paymentMethod, long reminder, String reminderInterval, long reminderEntryDate, String accounts, long isDeleted, long deletedDate) {
        this.expense = expense;
        this.income = income;
        this.notes = notes;
        this.date = date;
        this.bill = bill;
        this.category = category;
        this.icon = icon;
        this.subcategory = subcategory;
        this.paymentMethod = paymentMethod;
        this.reminder = reminder;
        this.reminderInterval = reminderInterval;
        this.reminderEntryDate = reminderEntryDate;
        this.accounts = accounts;
        this.isDeleted = isDeleted;
        this.deletedDate = deletedDate;
    }
}
