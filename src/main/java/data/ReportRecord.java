/*
 * An immutable holder: the constructor stores its six arguments as given, with no checks, defaults
 * or copies.
 */
package data;

/**
 * The notebook filter (EntryQueryTask mode 6): title is the sort order ("date_ascending" or
 * "date_descending"), the dates are "yyyy-MM-dd HH:mm:ss" text, keyword a LIKE pattern for the
 * note; incomeOnly = 1 keeps pending notes and expenseOnly = 1 completed ones.
 */
public final class ReportRecord {
    public final String title;
    public final String startDate;
    public final String endDate;
    public final String keyword;
    public final int incomeOnly;
    public final int expenseOnly;

    /**
     * Null strings stay null, so callers must supply the date text in the documented form
     * themselves.
     */
    public ReportRecord(String title, String startDate, String endDate, String keyword, int incomeOnly, int expenseOnly) {
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.keyword = keyword;
        this.incomeOnly = incomeOnly;
        this.expenseOnly = expenseOnly;
    }
}
