package app.common;

/**
 * What the today-reminders list keeps for its row clicks (kind 22): holder is the fragment and
 * target its entries view model; RowClickListener reads both when a row, its amount or its date is
 * tapped.
 */
public final class ReportRepository {
    public final Object holder;
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ReportRepository(Object holder, int kind, Object target, boolean flag) {
        this.holder = holder;
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
}
