/*
 * Applies a custom date range picked in a dialog to whichever screen opened it, then closes that
 * dialog. The integer action code picks the branch and decides which type the target is cast to.
 * Codes 0, 3 to 7 and 10 follow one pattern. They parse the screen's start and end strings, swap
 * them when they are out of order, show a "start -> end" label, hide the stepping buttons,
 * deselect the period tabs where the screen has them, and call the screen's reload method. Codes
 * 1, 8 and the fallback hand the work to a method on the screen, code 2 only puts the range in
 * order before showing export options, and code 9 queries transactions and opens a list dialog.
 */
package app.ui2

import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.query.CurrencyFormatter
import app.ui2.AllTransactionsTask as TransactionQueryTask2
import app.ui2.DialogDismissListener as ActionDialogListener
import app.ui2.NamedAmount2 as Entry
import com.google.android.material.bottomsheet.BottomSheetDialog
import compat.ColorCompat
import incomeexpense.incomeexpense.AccountSummaryActivity
import incomeexpense.incomeexpense.AllAccountTransactionActivity
import incomeexpense.incomeexpense.CategoryActivity
import incomeexpense.incomeexpense.EntryRoomDatabase
import incomeexpense.incomeexpense.PaymentMethodChart
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity
import incomeexpense.incomeexpense.R
import incomeexpense.incomeexpense.SettingsActivity
import incomeexpense.incomeexpense.SummaryActivity
import incomeexpense.incomeexpense.TransactionActivity
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * The target holds the startDate/endDate strings that the dialog edited, and action must match its
 * type, or the cast in the branch throws ClassCastException. The dialog is cast to AlertDialog in
 * branches 1 and 9 and to BottomSheetDialog everywhere else, so it must also be the kind that
 * branch expects.
 */
class DateRangeClickListener3(
    val target: Any,
    val dialog: Dialog,
    val action:Int): View.OnClickListener  {
    /**
     * Each click runs one branch, chosen by action. Codes 0 to 10 have their own branch, and any
     * other value falls through to the TransactionActivity branch.
     */
    override fun onClick(view: View) {
        when(action){
            // This is the account summary screen. The range is put in order, labelled and
            // reloaded, and the sheet is then closed even if parsing failed.
            0->{
                val activity = target as AccountSummaryActivity
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    // Both strings must match the yyyy-MM-dd HH:mm:ss pattern. A ParseException
                    // skips every UI update and the reload below, but the dismiss after the catch
                    // still runs.
                    val s = sdf.parse(activity.startDate)
                    val e = sdf.parse(activity.endDate)
                    // If the start parses later than the end, the two strings trade places. For
                    // example, a start on day 10 and an end on day 2 of the same month become day
                    // 2 -> day 10, so the label and the query always run from the earlier moment
                    // to the later one.
                    if (s.after(e)) {
                        val temp = activity.startDate
                        activity.startDate = activity.endDate
                        activity.endDate = temp
                    }
                    val displayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    // Each raw string is formatted for display on its own, and the results are
                    // joined with " -> ". The text comes from the stored strings, which by now are
                    // in order.
                    val label =
                        activity.startDate.let {
                            CurrencyFormatter.formatDisplayDate(
                                activity,
                                it
                            )
                        } + " -> " + activity.endDate.let {
                            CurrencyFormatter.formatDisplayDate(
                                activity,
                                it
                            )
                        }
                    activity.binding.dateRangeText.text = label
                    // Both stepping buttons are hidden while a custom range is shown.
                    activity.binding.previousButton.visibility = View.GONE
                    activity.binding.nextButton.visibility = View.GONE

                    activity.binding.dateRangeText.text = label


                    // No period tab stays selected for a custom range: the summary layout has no
                    // range tab, so every tab gets the plain colour.
                    activity.binding.btnDay.isSelected = false
                    activity.binding.btnWeek.isSelected = false
                    activity.binding.btnMonth.isSelected = false
                    activity.binding.btnAll.isSelected = false
                    activity.binding.yearlyTab.isSelected = false

                    activity.binding.btnDay.setTextColor(
                        ColorCompat.getColor(activity, R.color.colorPrimaryDark)
                    )
                    activity.binding.btnWeek.setTextColor(
                        ColorCompat.getColor(activity, R.color.colorPrimaryDark)
                    )
                    activity.binding.btnMonth.setTextColor(
                        ColorCompat.getColor(activity, R.color.colorPrimaryDark)
                    )
                    activity.binding.btnAll.setTextColor(
                        ColorCompat.getColor(activity, R.color.colorPrimaryDark)
                    )
                    activity.binding.yearlyTab.setTextColor(
                        ColorCompat.getColor(
                            activity,
                            R.color.colorPrimaryDark
                        )
                    )

                    // Reload the entries for the new range and show them
                    activity.viewModel.getEntriesInRange(
                        activity.startDate,
                        activity.categories,
                        activity.accounts,
                        activity.endDate
                    ).also {
                        // The fetched list is kept on the activity as entries and then given to
                        // the adapter. also() passes the same list on to let(), so both hold one
                        // result.
                        activity.entries = it
                    }.let { activity.adapter.setItems(it) }

                    // This runs last, once the range, entries and adapter are all updated.
                    activity.loadSummary()
                }catch (e:ParseException){
                    e.printStackTrace()
                }

                (dialog as BottomSheetDialog).dismiss()
            }
            // All-account transactions. The screen's applyCustomRange does all the work, and the
            // dialog here is an AlertDialog.
            1->{
                val activity = target as AllAccountTransactionActivity
                activity.applyCustomRange()
                (dialog as AlertDialog).dismiss()
            }
            // Category screen. It only puts the range in order before showing export options, and
            // sets no label, tabs or reload.
            2->{
                val activity = target as CategoryActivity
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    val df = DecimalFormat("00")
                    df.roundingMode = RoundingMode.DOWN
                    val s = sdf.parse(activity.startDate)
                    val e = sdf.parse(activity.endDate)
                    // The swap must happen before showExportOptions, so the export sees an ordered
                    // range.
                    if (s.after(e)) {
                        val temp = activity.startDate
                        activity.startDate = activity.endDate
                        activity.endDate = temp
                    }
                    // This runs only when both strings parsed. On a ParseException the export
                    // options are not shown, but the sheet still closes.
                    activity.showExportOptions()
                }catch (e:ParseException){
                    e.printStackTrace()
                }

                (dialog as BottomSheetDialog).dismiss()
            }
            3->{
                // This report fragment uses its host activity to format the label and its context
                // to resolve the tab colours.
                val activity = target as ReportFragment3
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    val s = sdf.parse(activity.startDate)
                    val e = sdf.parse(activity.endDate)
                    if (s.after(e)) {
                        val temp = activity.startDate
                        activity.startDate = activity.endDate
                        activity.endDate = temp
                    }
                    val displayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val label =
                        activity.startDate.let {
                            CurrencyFormatter.formatDisplayDate(
                                activity.activity,
                                it
                            )
                        } + " -> " + activity.endDate.let {
                            CurrencyFormatter.formatDisplayDate(
                                activity.activity,
                                it
                            )
                        }
                    activity.periodText.text = label
                    activity.prevButton.visibility = View.GONE
                    activity.nextButton.visibility = View.GONE

                    activity.periodText.text = label


                    // The fragment has four period tabs (weekly, yearly, monthly, all). All of
                    // them are deselected and set to the plain colour.
                    activity.weeklyTab.isSelected = false
                    activity.yearlyTab.isSelected = false
                    activity.monthlyTab.isSelected = false
                    activity.allTab.isSelected = false

                    activity.weeklyTab.setTextColor(
                        ColorCompat.getColor(
                            activity.context,
                            R.color.colorPrimaryDark
                        )
                    )
                    activity.yearlyTab.setTextColor(
                        ColorCompat.getColor(
                            activity.context,
                            R.color.colorPrimaryDark
                        )
                    )
                    activity.monthlyTab.setTextColor(
                        ColorCompat.getColor(
                            activity.context,
                            R.color.colorPrimaryDark
                        )
                    )
                    activity.allTab.setTextColor(
                        ColorCompat.getColor(
                            activity.context,
                            R.color.colorPrimaryDark
                        )
                    )

                    // The period is set to "Custom" before loadData runs, so the fragment's period
                    // state names the custom range when it reloads.
                    activity.period = "Custom"
                    activity.loadData()
                }catch (e:ParseException){
                    e.printStackTrace()
                }

                (dialog as BottomSheetDialog).dismiss()
            }
            4->{
                // Same flow as branch 3, but the stepping buttons here are the clear-range and
                // pick-range buttons, and the reload is loadReport.
                val activity = target as ReportFragment4
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    val s = sdf.parse(activity.startDate)
                    val e = sdf.parse(activity.endDate)
                    if (s.after(e)) {
                        val temp = activity.startDate
                        activity.startDate = activity.endDate
                        activity.endDate = temp
                    }
                    val displayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val label =
                        activity.startDate.let {
                            CurrencyFormatter.formatDisplayDate(
                                activity.activity,
                                it
                            )
                        } + " -> " + activity.endDate.let {
                            CurrencyFormatter.formatDisplayDate(
                                activity.activity,
                                it
                            )
                        }
                    activity.dateRangeView.text = label
                    // Both range buttons are hidden while the custom label is shown.
                    activity.clearRangeButton.visibility = View.GONE
                    activity.pickRangeButton.visibility = View.GONE

                    activity.dateRangeView.text = label


                    activity.weeklyTab.isSelected = false
                    activity.yearlyTab.isSelected = false
                    activity.monthlyTab.isSelected = false
                    activity.allTab.isSelected = false

                    activity.weeklyTab.setTextColor(ColorCompat.getColor(activity.context, R.color.colorPrimaryDark))
                    activity.yearlyTab.setTextColor(ColorCompat.getColor(activity.context, R.color.colorPrimaryDark))
                    activity.monthlyTab.setTextColor(ColorCompat.getColor(activity.context, R.color.colorPrimaryDark))
                    activity.allTab.setTextColor(ColorCompat.getColor(activity.context, R.color.colorPrimaryDark))

                    // As in branch 3, the period is marked "Custom" before the report reloads.
                    activity.period = "Custom"
                    activity.loadReport()
                }catch (e:ParseException){
                    e.printStackTrace()
                }

                (dialog as BottomSheetDialog).dismiss()
            }
            5->{
                // Summary fragment. It follows the same pattern but sets no period field and
                // reloads only the chart.
                val activity = target as SummaryFragment
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    val s = sdf.parse(activity.startDate)
                    val e = sdf.parse(activity.endDate)
                    if (s.after(e)) {
                        val temp = activity.startDate
                        activity.startDate = activity.endDate
                        activity.endDate = temp
                    }
                    val displayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val label =
                        activity.startDate.let {
                            CurrencyFormatter.formatDisplayDate(
                                activity.activity,
                                it
                            )
                        } + " -> " + activity.endDate.let {
                            CurrencyFormatter.formatDisplayDate(
                                activity.activity,
                                it
                            )
                        }
                    activity.rangeLabel.text = label
                    activity.previousButton.visibility = View.GONE
                    activity.nextButton.visibility = View.GONE

                    activity.rangeLabel.text = label


                    // The four period buttons are deselected and reset to the plain colour,
                    // because the new range matches none of them.
                    activity.yearButton.isSelected = false
                    activity.weekButton.isSelected = false
                    activity.monthButton.isSelected = false
                    activity.allButton.isSelected = false

                    activity.yearButton.setTextColor(ColorCompat.getColor(activity.context, R.color.colorPrimaryDark))
                    activity.weekButton.setTextColor(ColorCompat.getColor(activity.context, R.color.colorPrimaryDark))
                    activity.monthButton.setTextColor(ColorCompat.getColor(activity.context, R.color.colorPrimaryDark))
                    activity.allButton.setTextColor(ColorCompat.getColor(activity.context, R.color.colorPrimaryDark))

                    activity.refreshChart()
                }catch (e:ParseException){
                    e.printStackTrace()
                }
                (dialog as BottomSheetDialog).dismiss()
            }
            6->{
                // The binding's previousButton, nextButton and tab names resolve through the
                // extension properties at the end of the file, which map them onto differently
                // named views.
                val activity = target as PdfExportFragment
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    val s = sdf.parse(activity.startDate)
                    val e = sdf.parse(activity.endDate)
                    if (s.after(e)) {
                        val temp = activity.startDate
                        activity.startDate = activity.endDate
                        activity.endDate = temp
                    }
                    val displayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val label =
                        activity.startDate.let {
                            CurrencyFormatter.formatDisplayDate(
                                activity.context,
                                it
                            )
                        } + " -> " + activity.endDate.let {
                            CurrencyFormatter.formatDisplayDate(
                                activity.context,
                                it
                            )
                        }
                    activity.binding.dateRangeText.text = label
                    activity.binding.previousButton.visibility = View.GONE
                    activity.binding.nextButton.visibility = View.GONE

                    activity.binding.dateRangeText.text = label


                    activity.binding.yearTab.isSelected = false
                    activity.binding.weekTab.isSelected = false
                    activity.binding.monthTab.isSelected = false
                    activity.binding.allTab.isSelected = false

                    activity.binding.yearTab.setTextColor(ColorCompat.getColor(activity.context, R.color.colorPrimaryDark))
                    activity.binding.weekTab.setTextColor(ColorCompat.getColor(activity.context, R.color.colorPrimaryDark))
                    activity.binding.monthTab.setTextColor(ColorCompat.getColor(activity.context, R.color.colorPrimaryDark))
                    activity.binding.allTab.setTextColor(ColorCompat.getColor(activity.context, R.color.colorPrimaryDark))

                   // loadSummary runs only after the label and tabs are updated. A ParseException
                   // skips it, but the sheet still closes.
                   activity.loadSummary()
                }catch (e:ParseException){
                    e.printStackTrace()
                }
                (dialog as BottomSheetDialog).dismiss()
            }
            7->{
                // Payment method chart. It has no period tabs, so only the range is ordered, the
                // label is set and the clear/reset buttons are hidden before updateChart.
                val activity = target as PaymentMethodChart
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    val s = sdf.parse(activity.startDate)
                    val e = sdf.parse(activity.endDate)
                    if (s.after(e)) {
                        val temp = activity.startDate
                        activity.startDate = activity.endDate
                        activity.endDate = temp
                    }
                    val displayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val label =
                        activity.startDate.let {
                            CurrencyFormatter.formatDisplayDate(
                                activity,
                                it
                            )
                        } + " -> " + activity.endDate.let {
                            CurrencyFormatter.formatDisplayDate(
                                activity,
                                it
                            )
                        }
                    activity.rangeText.text = label
                    activity.clearDateButton.visibility = View.GONE
                    activity.resetDateButton.visibility = View.GONE

                    activity.rangeText.text = label
                    // The chart is redrawn after the range strings have been swapped into order.
                    activity.updateChart()
                }catch (e:ParseException){
                    e.printStackTrace()
                }
                (dialog as BottomSheetDialog).dismiss()
            }
            8->{
                // Payment method transactions. applyCustomPeriod does all the work before the
                // sheet closes.
                val activity = target as PaymentMethodTransactionActivity
                activity.applyCustomPeriod()
                (dialog as BottomSheetDialog).dismiss()
            }
            9->{
                // Settings screen. Here the range fields are nullable, and the branch builds a
                // transaction list dialog instead of reloading a view.
                val activity = target as SettingsActivity
                // The order check needs both ends. If either is null, the values are used as they
                // stand.
                if(activity.selectedDateStart!=null && activity.selectedDateEnd!=null) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    try {
                        val s = sdf.parse(activity.selectedDateStart)
                        val e = sdf.parse(activity.selectedDateEnd)
                        if (s.after(e)) {
                            val temp = activity.selectedDateStart
                            activity.selectedDateStart = activity.selectedDateEnd
                            activity.selectedDateEnd = temp
                        }
                    } catch (e: ParseException) {
                        // A parse failure leaves both strings unchanged, and the branch still goes
                        // on to query and show the list.
                        e.printStackTrace()
                    }
                }

                // The values are read after any swap, so start and end are already in order when
                // both were set.
                val start = activity.selectedDateStart
                val end = activity.selectedDateEnd
                val inflater = activity.layoutInflater
                // The view is inflated without a parent because it becomes the AlertDialog's
                // content through setView below.
                val dialogView = inflater.inflate(R.layout.dialog_transaction_list, null)
                // ViewModelProvider keyed on the activity gives back the activity-scoped
                // EntryViewModel2, so its repository is the one the activity already uses.
                val viewModel = ViewModelProvider(activity)[EntryViewModel2::class.java]

                val repository = viewModel.repository

                var allTransactions: List<Entry?>? = null
                // The query runs on the database executor, and get() below blocks the calling
                // thread until it returns. The task's result type is cast to a list of entries.
                val allFuture: Future<List<Entry?>?> = EntryRoomDatabase.executor.submit(
                    TransactionQueryTask2(repository,1)
                ) as Future<List<Entry?>?>
                // If the wait is interrupted or the task throws, allTransactions stays null and
                // the adapter receives null.
                try {
                    allTransactions = allFuture.get()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                }

                var filteredTransactions: List<Entry?>? = null

                // With a selected range, list only the transactions inside it
                if (start != null) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    var startDate: Date? = null
                    var endDate: Date? = null
                    try {
                        startDate = sdf.parse(start)
                        // The end is parsed only when present. A null end leaves endDate null.
                        endDate = end?.let { sdf.parse(it) }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    // A date that is missing or failed to parse becomes 0L epoch millis. For
                    // example, a parsed start with a null end sends the start's millis and 0 as
                    // the end bound.
                    val startMillis = if((startDate != null)) startDate.time else 0L
                    val endMillis = if((endDate != null)) endDate.time else 0L

                    // The filtered query goes to the same executor and is read with a blocking
                    // get().
                    val filteredFuture: Future<List<Entry?>?> = EntryRoomDatabase.executor.submit(
                        QueryCallable(repository , startMillis, endMillis,0)
                    ) as Future<List<Entry?>?>
                    try {
                        filteredTransactions = filteredFuture.get()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                    }
                    // The filtered result always replaces the full list here. If the filtered
                    // query failed, the list becomes null rather than falling back to all
                    // transactions.
                    allTransactions = filteredTransactions
                }
                // The adapter gets its items and notifyDataSetChanged before the dialog is built,
                // so the list is filled when it first appears.
                val adapter2 = SummaryAdapter(activity)
                val sumrv: RecyclerView = dialogView.findViewById(R.id.transactionListView)
                sumrv.setLayoutManager(LinearLayoutManager(activity))
                sumrv.setAdapter(adapter2)
                adapter2.items = allTransactions
                adapter2.notifyDataSetChanged()
                val builder = AlertDialog.Builder(activity, R.style.MyDialogTheme)
                builder.setTitle(activity.resources.getString(R.string.transaction_list))
                builder.setView(dialogView)
                // The positive Delete button is handled by SettingsClickListener with code 0, and
                // the negative Cancel button by the dialog listener with code 8.
                builder.setPositiveButton(
                    activity.resources.getString(R.string.delete),
                    SettingsClickListener(activity,
                        0
                    )
                )
                builder.setNegativeButton(
                    activity.resources.getString(R.string.cancel),
                    ActionDialogListener(8)
                )
                // The list dialog is shown first, and the range dialog, an AlertDialog in this
                // branch, is dismissed after it.
                val dialog1 = builder.create()
                dialog1.show()
                (dialog as AlertDialog).dismiss()
            }
            10->{
                // The summary activity's range is handled in applyDateRange. The clicked view is
                // passed along but not read there.
                applyDateRange(view)
            }
            else->{
                // Any action outside 0 to 10 lands here, so the target must then be a
                // TransactionActivity.
                val activity = target as TransactionActivity
                activity.applyCustomRange()
                (dialog as BottomSheetDialog).dismiss()
            }
        }
    }
    /**
     * Puts the SummaryActivity's range in order, shows the label, clears every tab including the
     * range tab, refreshes the summary, and always closes the bottom sheet.
     */
    private fun applyDateRange(view: View) {
        val activity = target as SummaryActivity
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            // Both strings must match the yyyy-MM-dd HH:mm:ss pattern. On a ParseException the
            // label, tabs and refresh are all skipped, and only the dismiss below runs.
            val s = sdf.parse(activity.startDate)
            val e = sdf.parse(activity.endDate)
            if (s.after(e)) {
                val temp = activity.startDate
                activity.startDate = activity.endDate
                activity.endDate = temp
            }
            val displayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // The label is built from the ordered strings, each formatted for display on its own,
            // with " -> " between them.
            val label =
                activity.startDate.let { CurrencyFormatter.formatDisplayDate(activity, it) } +
                    " -> " + activity.endDate.let { CurrencyFormatter.formatDisplayDate(activity, it) }

            activity.binding.dateRangeText.text = label
            activity.binding.previousButton.visibility = View.GONE
            activity.binding.nextButton.visibility = View.GONE

            activity.binding.dateRangeText.text = label

            activity.binding.btnDay.isSelected = false
            activity.binding.btnWeek.isSelected = false
            activity.binding.btnMonth.isSelected = false
            activity.binding.btnAll.isSelected = false
            // Unlike branch 0, this layout has a range tab, and it is also deselected and
            // recoloured along with the period tabs.
            activity.binding.btnRange.isSelected = false

            activity.binding.btnRange.setTextColor(ColorCompat.getColor(activity, R.color.colorPrimaryDark))
            activity.binding.btnWeek.setTextColor(ColorCompat.getColor(activity, R.color.colorPrimaryDark))
            activity.binding.btnMonth.setTextColor(ColorCompat.getColor(activity, R.color.colorPrimaryDark))
            activity.binding.btnDay.setTextColor(ColorCompat.getColor(activity, R.color.colorPrimaryDark))
            activity.binding.btnAll.setTextColor(ColorCompat.getColor(activity, R.color.colorPrimaryDark))

            // The refresh comes last, so it runs with the swapped range and the updated tab state.
            activity.refreshSummary()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        (dialog as BottomSheetDialog).dismiss()
    }
}

// The notes page's binding (HomeScreenBinding) under the names branch 6 reads: its two range
// buttons and its four period tabs.
private val app.ui.binding.HomeScreenBinding.previousButton get() = clearFilterButton
/**
 * The stepping pair maps onto the clear-filter and edit-range buttons, so hiding previousButton
 * and nextButton in branch 6 hides those two views.
 */
private val app.ui.binding.HomeScreenBinding.nextButton get() = editRangeButton
private val app.ui.binding.HomeScreenBinding.yearTab get() = yearButton
private val app.ui.binding.HomeScreenBinding.weekTab get() = weekButton
private val app.ui.binding.HomeScreenBinding.monthTab get() = monthButton
/**
 * allTab resolves to todayButton, so deselecting and recolouring allTab in branch 6 acts on the
 * view named todayButton.
 */
private val app.ui.binding.HomeScreenBinding.allTab get() = todayButton
