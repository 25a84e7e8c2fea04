package app.db.query;

/** Another name the callers use for the amount formatter: {@link app.currency.CurrencyFormatter}. */
public class CurrencyFormatter extends app.currency.CurrencyFormatter {
}
