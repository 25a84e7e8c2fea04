/*
 * Handles clicks on the transfer editing screen, and kind chooses the action. Kind 0 lists names
 * from EntryViewModel in a dialog whose choice goes to ChoiceClickListener with kind 3. Kinds 1
 * and 2 open date and time pickers seeded with the current moment. Every other kind saves the
 * edited transfer: it parses the amount, memo and the activity's dateTime, sets the activity's
 * transfer and a counterpart entry to the same amount on opposite sides, hands both to the view
 * model and finishes the activity.
 */
package app.ui2

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import app.currency.CurrencyFormatter
import app.format.TextFormatHelper
import app.ui2.EntryRecord as Entry
import incomeexpense.incomeexpense.EditTransferActivity
import incomeexpense.incomeexpense.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TransferClickListener(activity: EditTransferActivity, kind: Int) :
    View.OnClickListener {
    val kind: Int = kind
    @JvmField
    val activity: EditTransferActivity = activity
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val entryViewModel: EntryViewModel = ViewModelProvider(
                    activity
                )[EntryViewModel::class.java]
                val accounts: MutableList<String> = entryViewModel.getNames()
                // The same array backs the adapter and ChoiceClickListener, so a tapped position
                // maps to the same name in both.
                val accountsArray: Array<String> = accounts.toTypedArray<String>()
                val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                    activity,
                    R.layout.simple_dropdown_list,
                    accountsArray
                )
                adapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
                val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(
                    activity,
                    R.style.AlertDialogStyle
                )
                alertBuilder.setAdapter(
                    adapter,
                    ChoiceClickListener(
                        3,
                        activity,
                        accountsArray
                    )
                )
                alertBuilder.setNegativeButton(
                    activity.resources.getString(R.string.cancel),
                    DialogDismissListener(0)
                )
                alertBuilder.create().show()
            }

            1 -> {
                val currentDate: Calendar = Calendar.getInstance()
                val year: Int = currentDate.get(Calendar.YEAR)
                val month: Int = currentDate.get(Calendar.MONTH)
                val day: Int = currentDate.get(Calendar.DAY_OF_MONTH)
                // DatePickerDialog takes zero-based months, as Calendar.MONTH returns them, so the
                // value passes straight through.
                DatePickerDialog(
                    activity,
                    DatePickerListener(this, 12),
                    year, month, day
                ).show()
            }

            2 -> {
                val currentTime: Calendar = Calendar.getInstance()
                val hour: Int = currentTime.get(Calendar.HOUR_OF_DAY)
                val minute: Int = currentTime.get(Calendar.MINUTE)
                TimePickerDialog(
                    activity,
                    TimeSetListener(2, this),
                    hour, minute, activity.is24Hour
                ).show()
            }

            else -> {
                // An empty amount makes the save click do nothing, with no message.
                val getAmount: String = TextFormatHelper.getTrimmedText(activity.binding.amountInput)
                if (getAmount.isEmpty()) return
                var currencyFormatter: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
                // When the default language is Arabic or Persian, the format from
                // getNumberFormat("en", "US") replaces the locale format for parsing.
                if (TextFormatHelper.isDefaultLanguage("ar") || TextFormatHelper.isDefaultLanguage("fa")) {
                    currencyFormatter = TextFormatHelper.getNumberFormat("en", "US")
                }
                if (currencyFormatter is DecimalFormat) {
                    // With isParseBigDecimal set, parse returns a BigDecimal, which the cast below
                    // relies on.
                    currencyFormatter.isParseBigDecimal = true
                }
                val amount: Double
                try {
                    // The regex keeps only digits, dots and commas: "$1,234.567" becomes
                    // "1,234.567" and parses in an en-US style format as 1234.567; if
                    // getDecimalPlaces returns 2, HALF_UP rounds it to 1234.57.
                    val bigDecimalAmount: BigDecimal =
                        currencyFormatter.parse(getAmount.replace("[^\\d.,]".toRegex(), "")) as BigDecimal
                    amount = bigDecimalAmount.setScale(CurrencyFormatter.getDecimalPlaces(activity), RoundingMode.HALF_UP)
                        .toDouble()
                } catch (e: ParseException) {
                    activity.showToast(activity.resources.getString(R.string.amount_not_valid))
                    activity.binding.amountInput.setText("")
                    return
                }
                var memo: String = TextFormatHelper.getTrimmedText(activity.binding.memoInput)
                val locale: Locale = Locale.getDefault()
                val dateFormat: DateFormat = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    locale
                )
                // If dateTime fails to parse, the stack trace is printed and the date stays 0, the
                // epoch.
                var milliseconds: Long = 0
                try {
                    val date: Date? = dateFormat.parse(activity.dateTime)
                    milliseconds = date?.time ?: 0
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val accountToTransfer: String? = activity.transfer.category
                // The save runs only when the transfer's category is a known account or category
                // name; otherwise nothing is saved and the activity stays open.
                if (activity.accountNames.contains(accountToTransfer) || activity.categoryNames.contains(
                        accountToTransfer
                    )
                ) {
                    val accountTransfer: Entry = activity.transfer
                    val accountToTransferId: Long = accountTransfer.date
                    val amountIncome: Double = accountTransfer.income
                    val amountExpense: Double = accountTransfer.expense
                    // addEntry receives the transfer's current date, income and expense, its
                    // category and entryId; a null result ends the click without a message.
                    val accountTransferEntry: Entry = activity.viewModel.addEntry(
                        accountToTransferId,
                        amountIncome,
                        amountExpense,
                        accountToTransfer,
                        activity.entryId
                    ) ?: return
                    // If the selected category is unchanged, the counterpart keeps its existing
                    // notes. Otherwise its notes are rebuilt as transfer text for Income or refund
                    // text for any other type, followed by the category, with accountsPref added
                    // on a second line when the target is a category rather than an account.
                    val typeAccountToTransfer: String?
                    if (activity.selectedCategory == activity.category) {
                        if (memo == activity.memo) {
                            memo = activity.memo
                            typeAccountToTransfer = accountTransferEntry.notes
                        } else {
                            typeAccountToTransfer = accountTransferEntry.notes
                        }
                    } else {
                        if (memo == activity.memo) {
                            memo = activity.memo
                        }
                        typeAccountToTransfer =
                            if (activity.transferType == "Income") {
                                if (activity.accountNames.contains(accountToTransfer)) activity.resources.getString(
                                    R.string.transfer
                                ) + " " + activity.category else activity.resources.getString(R.string.transfer) + " " + activity.category + "\n" + activity.accountsPref
                            } else {
                                if (activity.accountNames.contains(accountToTransfer)) activity.resources.getString(
                                    R.string.refund
                                ) + " " + activity.category else activity.resources.getString(R.string.refund) + " " + activity.category + "\n" + activity.accountsPref
                            }
                    }
                    // The two sides always mirror each other. For Expense the transfer holds the
                    // amount as expense and the counterpart as income; for other types it is the
                    // reverse. The unused field on each side is zeroed.
                    if (activity.transferType == "Expense") {
                        activity.transfer.expense = amount
                        activity.transfer.income = 0.0
                        accountTransferEntry.income = amount
                        accountTransferEntry.expense = 0.0
                    } else {
                        activity.transfer.income = amount
                        activity.transfer.expense = 0.0
                        accountTransferEntry.expense = amount
                        accountTransferEntry.income = 0.0
                    }
                    // Both entries get the same parsed time, and the transfer's paymentMethod
                    // becomes the activity's category.
                    activity.transfer.notes = memo
                    activity.transfer.date = milliseconds
                    activity.transfer.paymentMethod = activity.category
                    accountTransferEntry.notes = typeAccountToTransfer
                    accountTransferEntry.date = milliseconds
                    // Both entries go to countBetweenEntries: a result of 0 shows transfer_failed,
                    // any other value shows transfer_saved, and the activity finishes either way.
                    val entryCount: Int = activity.viewModel.countBetweenEntries(
                        activity.transfer,
                        accountTransferEntry
                    )
                    if (entryCount == 0) {
                        activity.showToast(activity.resources.getString(R.string.transfer_failed))
                    } else {
                        activity.showToast(activity.resources.getString(R.string.transfer_saved))
                    }
                    activity.finish()
                }
            }
        }
    }
}
