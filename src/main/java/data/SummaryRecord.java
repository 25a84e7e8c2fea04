/*
 * A filter holder whose five fields are set once in the constructor.
 */
package data;

/**
 * The filter SummaryViewModel.trigger carries (EntryQueryTask mode 4): a date range as
 * "yyyy-MM-dd HH:mm:ss" text, a notes/subcategory search, categories and accounts.
 */
public final class SummaryRecord {
    public final String startDate;
    public final String endDate;
    public final String nameFilter;
    /**
     * The arrays are stored by reference, not copied, so changing one after construction changes
     * this filter too.
     */
    public final String[] categories;
    public final String[] accounts;

    public SummaryRecord(String startDate, String endDate, String nameFilter, String[] categories, String[] accounts) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.nameFilter = nameFilter;
        this.categories = categories;
        this.accounts = accounts;
    }
}
