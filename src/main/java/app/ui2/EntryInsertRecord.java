/*
 * Carries one immutable set of entry list filters. Since every field is final, changing a filter
 * means building a new object and posting it, which makes the entries LiveData run a fresh query.
 */
package app.ui2;

/**
 * The entry list filter posted to EntryViewModel2.filterParams. Its entries LiveData picks the
 * query from it (EntryQueryTask mode 5): dates as "yyyy-MM-dd HH:mm:ss" text, sortOrder
 * "date_descending" or "date_ascending", an amount filter (nameFilter), a notes filter
 * (descriptionFilter), subcategories (selectedItems), categories, excluded categories, income-only
 * or expense-only (1 = on), the payment method (searchText) and the accounts.
 */
public final class EntryInsertRecord {
    public final String sortOrder;
    public final String startDate;
    public final String endDate;
    /**
     * The arrays are stored as passed, so a caller that edits its array after posting changes this
     * filter's contents too.
     */
    public final String[] categories;
    public final String[] selectedItems;
    public final String descriptionFilter;
    public final String nameFilter;
    public final int incomeOnly;
    public final int expenseOnly;
    public final String[] excludedCategories;
    public final String searchText;
    public final String[] accounts;

    /**
     * The constructor order differs from the field order: the dates come second and third, the
     * accounts last, and two String filters sit between the array groups. A positional mix-up
     * among same-typed arguments therefore still compiles.
     */
    public EntryInsertRecord(String sortOrder, String startDate, String endDate, String[] categories, String[] selectedItems,
                             String descriptionFilter, String nameFilter, int incomeOnly, int expenseOnly,
                             String[] excludedCategories, String searchText, String[] accounts) {
        this.sortOrder = sortOrder;
        this.startDate = startDate;
        this.endDate = endDate;
        this.categories = categories;
        this.selectedItems = selectedItems;
        this.descriptionFilter = descriptionFilter;
        this.nameFilter = nameFilter;
        this.incomeOnly = incomeOnly;
        this.expenseOnly = expenseOnly;
        this.excludedCategories = excludedCategories;
        this.searchText = searchText;
        this.accounts = accounts;
    }
}
