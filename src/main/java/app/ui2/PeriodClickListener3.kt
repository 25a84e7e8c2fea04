/*
 * Handles clicks on the account summary screen's period controls, with the kind chosen at
 * construction selecting which control. Kinds 0 and 1 replace the current range with a pair
 * returned by an e_2 helper keyed to the active period, reload entries through the view model,
 * submit them to the adapter, save the period under summaryPeriod and refresh the date label.
 * Kinds 2 to 6 switch the highlighted tab, reset the range and save the new period. Any other kind
 * opens an account picker filled from AccountListViewModel names.
 */
package app.ui2

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import com.bumptech.glide.e_2
import common.ProviderBuilder
import compat.ColorCompat
import incomeexpense.incomeexpense.AccountSummaryActivity
import incomeexpense.incomeexpense.R

/**
 * All state lives on the activity: period, startDate, endDate, entries and prefsEditor are read
 * and overwritten in place by each branch, so later clicks see the values left by earlier ones.
 */
class PeriodClickListener3(val activity: AccountSummaryActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val a = activity

        when (kind) {
            // Only the four named periods have a branch here, so while period is All, or any other
            // value, the click does nothing. For every helper, element 0 of the returned array
            // becomes the start and element 1 the end.
            0 ->
                when (a.period) {
                    "Daily" -> {
                        val range = e_2.i(a.startDate)
                        a.startDate = range[0]
                        a.endDate = range[1]
                        // Categories and accounts are the activity's current filters, so the
                        // reload keeps whatever filtering is already applied.
                        a.entries = a.viewModel.getEntriesInRange(a.startDate, a.categories, a.accounts, a.endDate)
                        a.adapter.submitList(a.entries)
                        // A new editor is created on each click and stored on the activity;
                        // apply() writes asynchronously, and the file name and the key are both
                        // summaryPeriod.
                        a.prefsEditor = a.getSharedPreferences("summaryPeriod", Context.MODE_PRIVATE).edit()
                        a.prefsEditor!!.putString("summaryPeriod", "Daily")
                        a.prefsEditor!!.apply()
                        // Daily refreshes with the day label, while the weekly, monthly and yearly
                        // branches use the period hint.
                        a.updateDateRange(a.getResources().getString(R.string.txt_day))
                    }

                    "Weekly" -> {
                        val week = e_2.k(a.startDate)
                        a.startDate = week[0]
                        a.endDate = week[1]
                        a.entries = a.viewModel.getEntriesInRange(a.startDate, a.categories, a.accounts, a.endDate)
                        a.adapter.submitList(a.entries)
                        a.prefsEditor = a.getSharedPreferences("summaryPeriod", Context.MODE_PRIVATE).edit()
                        a.prefsEditor!!.putString("summaryPeriod", "Weekly")
                        a.prefsEditor!!.apply()
                        a.updateDateRange(a.getResources().getString(R.string.hint_period))
                    }

                    "Monthly" -> {
                        val month = e_2.j(a.startDate)
                        a.startDate = month[0]
                        a.endDate = month[1]
                        a.entries = a.viewModel.getEntriesInRange(a.startDate, a.categories, a.accounts, a.endDate)
                        a.adapter.submitList(a.entries)
                        a.prefsEditor = a.getSharedPreferences("summaryPeriod", Context.MODE_PRIVATE).edit()
                        a.prefsEditor!!.putString("summaryPeriod", "Monthly")
                        a.prefsEditor!!.apply()
                        a.updateDateRange(a.getResources().getString(R.string.hint_period))
                    }

                    "Yearly" -> {
                        val year = e_2.l(a.startDate)
                        a.startDate = year[0]
                        a.endDate = year[1]
                        // Yearly queries through getEntriesInYear rather than getEntriesInRange,
                        // in this kind and in kind 1.
                        a.entries = a.viewModel.getEntriesInYear(a.startDate, a.categories, a.accounts, a.endDate)
                        a.adapter.submitList(a.entries)
                        a.prefsEditor = a.getSharedPreferences("summaryPeriod", Context.MODE_PRIVATE).edit()
                        a.prefsEditor!!.putString("summaryPeriod", "Yearly")
                        a.prefsEditor!!.apply()
                        a.updateDateRange(a.getResources().getString(R.string.hint_period))
                    }
                }
            // Kind 1 mirrors kind 0 branch for branch, with the same reload, save and label steps,
            // but with a different e_2 helper for each period.
            1 ->
                when (a.period) {
                    "Daily" -> {
                        val range = e_2.e(a.startDate)
                        a.startDate = range[0]
                        a.endDate = range[1]
                        a.entries = a.viewModel.getEntriesInRange(a.startDate, a.categories, a.accounts, a.endDate)
                        a.adapter.submitList(a.entries)
                        a.prefsEditor = a.getSharedPreferences("summaryPeriod", Context.MODE_PRIVATE).edit()
                        a.prefsEditor!!.putString("summaryPeriod", "Daily")
                        a.prefsEditor!!.apply()
                        a.updateDateRange(a.getResources().getString(R.string.txt_day))
                    }

                    "Weekly" -> {
                        val week = e_2.g(a.startDate)
                        a.startDate = week[0]
                        a.endDate = week[1]
                        a.entries = a.viewModel.getEntriesInRange(a.startDate, a.categories, a.accounts, a.endDate)
                        a.adapter.submitList(a.entries)
                        a.prefsEditor = a.getSharedPreferences("summaryPeriod", Context.MODE_PRIVATE).edit()
                        a.prefsEditor!!.putString("summaryPeriod", "Weekly")
                        a.prefsEditor!!.apply()
                        a.updateDateRange(a.getResources().getString(R.string.hint_period))
                    }

                    "Monthly" -> {
                        // Here the monthly helper is given endDate, where the other branches of
                        // kinds 0 and 1 pass startDate.
                        val month = e_2.f(a.endDate)
                        a.startDate = month[0]
                        a.endDate = month[1]
                        a.entries = a.viewModel.getEntriesInRange(a.startDate, a.categories, a.accounts, a.endDate)
                        a.adapter.submitList(a.entries)
                        a.prefsEditor = a.getSharedPreferences("summaryPeriod", Context.MODE_PRIVATE).edit()
                        a.prefsEditor!!.putString("summaryPeriod", "Monthly")
                        a.prefsEditor!!.apply()
                        a.updateDateRange(a.getResources().getString(R.string.hint_period))
                    }

                    "Yearly" -> {
                        val year = e_2.h(a.startDate)
                        a.startDate = year[0]
                        a.endDate = year[1]
                        a.entries = a.viewModel.getEntriesInYear(a.startDate, a.categories, a.accounts, a.endDate)
                        a.adapter.submitList(a.entries)
                        a.prefsEditor = a.getSharedPreferences("summaryPeriod", Context.MODE_PRIVATE).edit()
                        a.prefsEditor!!.putString("summaryPeriod", "Yearly")
                        a.prefsEditor!!.apply()
                        a.updateDateRange(a.getResources().getString(R.string.hint_period))
                    }
                }
            // Selects the Daily tab: exactly one tab is marked selected and given colorAccent, and
            // the other four get colorBlackLight3. This branch runs no query itself; after the
            // range is stored, only updateDateRange runs.
            2 -> {
                a.period = "Daily"
                a.binding.yearlyTab.setSelected(false)
                a.binding.dailyTab.setSelected(true)
                a.binding.weeklyTab.setSelected(false)
                a.binding.monthlyTab.setSelected(false)
                a.binding.allTab.setSelected(false)
                a.binding.yearlyTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                a.binding.weeklyTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                a.binding.monthlyTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                a.binding.allTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                a.binding.dailyTab.setTextColor(ColorCompat.getColor(a, R.color.colorAccent))
                val range = e_2.a()
                a.startDate = range[0]
                a.endDate = range[1]
                a.prefsEditor = a.getSharedPreferences("summaryPeriod", Context.MODE_PRIVATE).edit()
                a.prefsEditor!!.putString("summaryPeriod", "Daily")
                a.prefsEditor!!.apply()
                // The label is the today text rather than the day label that kinds 0 and 1 use for
                // Daily.
                a.updateDateRange(a.getResources().getString(R.string.txt_today))
            }
            3 -> {
                a.period = "Weekly"
                a.binding.yearlyTab.setSelected(false)
                a.binding.weeklyTab.setSelected(true)
                a.binding.monthlyTab.setSelected(false)
                a.binding.allTab.setSelected(false)
                a.binding.dailyTab.setSelected(false)
                a.binding.yearlyTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                a.binding.weeklyTab.setTextColor(ColorCompat.getColor(a, R.color.colorAccent))
                a.binding.monthlyTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                a.binding.allTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                a.binding.dailyTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                // The weekly and yearly helpers used by the tab branches take the activity itself
                // rather than a date.
                val range = e_2.c(a)
                a.startDate = range[0]
                a.endDate = range[1]
                a.prefsEditor = a.getSharedPreferences("summaryPeriod", Context.MODE_PRIVATE).edit()
                a.prefsEditor!!.putString("summaryPeriod", "Weekly")
                a.prefsEditor!!.apply()
                a.updateDateRange(a.getResources().getString(R.string.hint_period))
            }
            // Tab styling and range setup for Monthly are left to selectMonthlyPeriod, which runs
            // after period is already set to Monthly.
            4 -> {
                a.period = "Monthly"
                a.selectMonthlyPeriod()
            }
            5 -> {
                a.period = "Yearly"
                a.binding.yearlyTab.setSelected(true)
                a.binding.weeklyTab.setSelected(false)
                a.binding.monthlyTab.setSelected(false)
                a.binding.allTab.setSelected(false)
                a.binding.dailyTab.setSelected(false)
                a.binding.yearlyTab.setTextColor(ColorCompat.getColor(a, R.color.colorAccent))
                a.binding.weeklyTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                a.binding.monthlyTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                a.binding.allTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                a.binding.dailyTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                val range = e_2.d(a)
                a.startDate = range[0]
                a.endDate = range[1]
                a.prefsEditor = a.getSharedPreferences("summaryPeriod", Context.MODE_PRIVATE).edit()
                a.prefsEditor!!.putString("summaryPeriod", "Yearly")
                a.prefsEditor!!.apply()
                a.updateDateRange(a.getResources().getString(R.string.hint_period))
            }
            // All drops the date bound entirely: both dates become null, the range view and picker
            // button are hidden, entries are loaded for the current categories and accounts only,
            // and loadSummary runs instead of updateDateRange.
            6 -> {
                a.period = "All"
                a.binding.yearlyTab.setSelected(false)
                a.binding.dailyTab.setSelected(false)
                a.binding.weeklyTab.setSelected(false)
                a.binding.monthlyTab.setSelected(false)
                a.binding.allTab.setSelected(true)
                a.binding.yearlyTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                a.binding.weeklyTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                a.binding.monthlyTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                a.binding.allTab.setTextColor(ColorCompat.getColor(a, R.color.colorAccent))
                a.binding.dailyTab.setTextColor(ColorCompat.getColor(a, R.color.colorBlackLight3))
                // The null dates are never passed to the e_2 helpers, because kinds 0 and 1 have
                // no branch for All; another tab must set a range first.
                a.startDate = null
                a.endDate = null
                a.binding.dateRangeView.setVisibility(View.GONE)
                a.binding.pickRangeButton.setVisibility(View.GONE)
                a.binding.periodText.setText(a.getResources().getString(R.string.txt_all))
                a.entries = a.viewModel.listByCategoryIds(a.categories, a.accounts)
                a.adapter.submitList(a.entries)
                a.prefsEditor = a.getSharedPreferences("summaryPeriod", Context.MODE_PRIVATE).edit()
                a.prefsEditor!!.putString("summaryPeriod", "All")
                a.prefsEditor!!.apply()
                a.loadSummary()
            }
            else -> {
                // Resolve the view model from the activity's store with its default factory and extras.
                val viewModelStore = a.viewModelStore
                val defaultViewModelProviderFactory = a.defaultViewModelProviderFactory
                val defaultViewModelCreationExtras = a.defaultViewModelCreationExtras
                val provider = ProviderBuilder.build(
                    defaultViewModelCreationExtras,
                    "defaultCreationExtras",
                    viewModelStore,
                    defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras,
                )
                val modelClass = AccountListViewModel::class
                val canonicalName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The names returned by getNames become the picker rows; an empty list gives a
                // dialog with just the title and the cancel button.
                val childs = (
                    provider.get(
                        modelClass,
                    ) as AccountListViewModel
                    ).getNames()
                val account = childs.toTypedArray<String?>()
                // Rows are built with the spinner dropdown item layout, and the dropdown view
                // resource is set to simple_list_item_1.
                val adapter = ArrayAdapter<String>(a, R.layout.support_simple_spinner_dropdown_item, account)
                adapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
                val alertDialog =
                    AlertDialog.Builder(a, R.style.AlertDialogStyle)
                alertDialog.setTitle(a.getResources().getString(R.string.txt_select_account))
                // ChoiceClickListener gets kind 0, the activity and the same array the adapter
                // shows, so a tapped index maps back to its account name.
                alertDialog.setAdapter(
                    adapter,
                    ChoiceClickListener(
                        0,
                        a,
                        account,
                    ),
                )
                // Cancel is handled by DialogDismissListener2 with kind 0.
                alertDialog.setNegativeButton(
                    a.getResources().getString(R.string.lbl_cancel_title),
                    DialogDismissListener2(0),
                )
                alertDialog.create().show()
            }
        }
    }
}
