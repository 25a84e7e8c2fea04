package app.ui2

import android.content.Context
import app.currency.CurrencyFormatter

/** An amount as the currency setting shows it ([CurrencyFormatter.formatAmount]). */
fun Double.formatAmount(context: Context): String = CurrencyFormatter.formatAmount(this, context)
