package app.money;

/** Another name the callers use for the amount formatter: {@link app.currency.CurrencyFormatter}. */
public class MoneyFormatter extends app.currency.CurrencyFormatter {
}
