/*
 * Turns a choice from a list row's popup menu into the matching delete, edit or opening-balance
 * dialog on one of several screens. The constructor fixes the row position and a kind code.
 * onMenuItemClick dispatches on kind to one handler per screen. Each handler casts target to the
 * interface that screen uses, reaches the owning activity or fragment through its owner or data
 * property, reads the row at position and builds an AlertDialog. Dialog buttons get separate
 * listener objects that do the work after confirmation, so this class mostly builds dialogs; for
 * payment methods it also waits on database lookups to fill them.
 */
package app.ui2

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.color.ColorCompat
import app.db.query.CurrencyFormatter
import app.dialog.AlertDialogBuilder
import app.dispatch.DispatchListener
import app.format.TextFormatHelper
import app.interop.CallbackAdapter
import app.money.AmountFormatter
import app.parsing.JsonParserBuffer
import app.text.StringBuilderUtil
import app.ui2.DialogConfirmListener as RenameClickListener
import app.ui2.SpinnerDialogPopup as DialogConfirmListener
import app.ui2.TransactionDaoCall as DaoQueryTask
import app.theme.ThemeContextWrapper

import app.ui2.AccountActionClickListener as ActionDialogListener
import app.ui2.AccountListViewModel as AccountViewModel

import app.ui2.ExportDialogFragment as ReportFragment2
// Nothing in the app builds kind 6; the ExportReportFragment popup reads its screen as a DispatchListener owner.
import app.dispatch.DispatchListener as DecorViewInsets

import incomeexpense.incomeexpense.AccountsActivity
import incomeexpense.incomeexpense.EntryRoomDatabase
import incomeexpense.incomeexpense.PaymentMethodActivity
import incomeexpense.incomeexpense.R
import incomeexpense.incomeexpense.SubcategoryActivity

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException

/**
 * position is the row index in the owning screen's adapter and is not range-checked here. kind
 * picks the handler and so the type target is cast to. A kind that does not match target's real
 * type ends in a ClassCastException when the menu item is clicked, not when this object is built.
 */
class PopupMenuClickHandler(
    val target: ItemClickListener,
    val position: Int,
    val kind: Int
) : PopupMenu.OnMenuItemClickListener {

    /**
     * Every handler returns true on every branch, unknown item ids included, so each click on this
     * popup counts as consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Kinds 0 to 6 each have their own handler. Every other value, including negative ones,
        // falls through to handlePlaceholders. The code each delete branch passes to
        // DialogActionListener3 equals kind for 0 to 6 and is 7 for the fallback.
        return when (kind) {
            0 -> handleAccounts(item)
            1 -> handleExpenses(item)
            2 -> handleEntries(item)
            3 -> handlePaymentByIncome(item)
            4 -> handlePayments(item)
            5 -> handleSubcategories(item)
            6 -> handleExportReport(item)
            else -> handlePlaceholders(item)
        }
    }

    /**
     * Account rows use target as a JsonParserBuffer whose data is the AccountsActivity. Both
     * branches read that cast again, not a shared field.
     */
    private fun handleAccounts(item: MenuItem): Boolean {
        val host = target as JsonParserBuffer
        return when (item.itemId) {
            // Delete only asks for confirmation here. The positive listener carries position, code
            // 0 and the activity, so the removal runs only if the user confirms.
            R.id.menu_action_delete -> {
                val activity = host.data as AccountsActivity
                val sections = AccountsActivity.INITIAL_VALUE
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                builder.setTitle(activity.resources.getString(R.string.all_delete))
                builder.setMessage(activity.resources.getString(R.string.all_delete_msg))
                builder.setPositiveButton(activity.resources.getString(R.string.all_delete),
                    DialogActionListener3(position, 0, activity))
                builder.setNegativeButton(activity.resources.getString(R.string.all_cancel),
                    DialogDismissListener2(7))
                builder.create().show()
                true
            }
            // Renames an account through an EditText that is pre-filled with the current label and
            // centred in a themed context.
            R.id.menu_action_edit -> {
                val activity = host.data as AccountsActivity
                val sections = AccountsActivity.INITIAL_VALUE
                val accountViewModel: EntryViewModel2 = ViewModelProvider(activity)[EntryViewModel2::class.java]
                val guidViewModel: AccountViewModel = ViewModelProvider(activity)[AccountViewModel::class.java]
                // The row is read straight from adapter.items and cast to ValueHolder. A row of
                // another type at this position throws.
                val category = activity.adapter.items[position] as ValueHolder
                val entityId = category.label
                // The current list of account names and the original label both go to the save
                // listener together with the entry view model.
                val currentGuid = activity.accountsModel.getAccountNames()
                val wrapper = ThemeContextWrapper(activity, R.style.AlertDialogTheme)
                val input = EditText(wrapper)
                input.setTextColor(ColorCompat.getColor(activity, R.color.red))
                input.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                input.setText(entityId)
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                builder.setView(input)
                builder.setCancelable(true)
                builder.setPositiveButton(activity.resources.getString(R.string.all_update), DialogDismissListener2(4))
                builder.setNegativeButton(activity.resources.getString(R.string.all_cancel), DialogDismissListener2(5))
                val dialog = builder.create()
                // getButton returns the positive button only once the dialog is shown. Calling
                // setOnClickListener on it afterwards replaces the default close-on-click, so the
                // dialog stays open until ActionDialogListener dismisses it through the dialog
                // reference it is given.
                dialog.show()
                val saveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                saveBtn.setOnClickListener(ActionDialogListener(activity, input, currentGuid, category, entityId, accountViewModel, dialog, 0))
                dialog.show()
                true
            }
            else -> true
        }
    }

    /**
     * Expense categories come from a DispatchListener whose owner is an ExpenseListFragment.
     * Delete first lists the transactions that use the category, so the user sees what is
     * affected.
     */
    private fun handleExpenses(item: MenuItem): Boolean {
        val host = target as DispatchListener
        return when (item.itemId) {
            R.id.menu_action_delete -> {
                val fragment = host.owner as ExpenseListFragment
                // Only the category name is taken from the row. The view model query and the later
                // delete both work from this name and the position.
                val entity = fragment.adapter.itemAt(position).name
                val transactions = fragment.viewModel.entriesForCategory(entity)
                val context = fragment.context
                val adapter = SummaryAdapter(context)
                // The row layout is inflated without a parent because the AlertDialog becomes its
                // container through setView.
                val view = fragment.layoutInflater.inflate(R.layout.row, null)
                val activity = fragment.activity
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                builder.setTitle(fragment.resources.getString(R.string.catalog_delete))
                builder.setView(view)
                val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
                recyclerView.layoutManager = LinearLayoutManager(fragment.activity)
                recyclerView.adapter = adapter
                adapter.items = transactions
                adapter.notifyDataSetChanged()
                // With no matching transactions the list's header area is hidden, so the dialog
                // shows only the title and buttons.
                if (transactions.isEmpty()) {
                    view.findViewById<LinearLayout>(R.id.title_area).visibility = View.GONE
                }
                // Code 1 tells DialogActionListener3 that this confirmation belongs to the expense
                // list.
                builder.setPositiveButton(fragment.resources.getString(R.string.all_delete),
                    DialogActionListener3(position, 1, fragment))
                builder.setNegativeButton(fragment.resources.getString(R.string.all_cancel),
                    DialogDismissListener(7))
                builder.create().show()
                true
            }
            // Edit opens the category name and icon picker with the current values filled in.
            R.id.menu_action_edit -> {
                val fragment = host.owner as ExpenseListFragment
                val record = fragment.adapter.itemAt(position)
                val entity = record.name
                // The current icon is stored on the fragment before the dialog opens. The picker
                // and confirm listeners both receive the fragment, so they start from this icon
                // and not from an older choice.
                fragment.selectedIcon = record.icon
                val icons = fragment.resources.obtainTypedArray(R.array.category_images)
                val adapter = IconAdapter(fragment.context, icons)
                val view = LayoutInflater.from(fragment.activity).inflate(R.layout.pd_category, null)
                val gridView = view.findViewById<GridView>(R.id.gdvImagePicker)
                gridView.adapter = adapter
                gridView.numColumns = 3
                gridView.setPadding(8, 8, 8, 8)
                gridView.verticalSpacing = 10
                gridView.horizontalSpacing = 10
                // The gallery button and custom-image label are hidden, so only the built-in icons
                // from category_images can be picked in this dialog.
                view.findViewById<FloatingActionButton>(R.id.fabGallery).hide()
                view.findViewById<TextView>(R.id.tv_custom_image).visibility = View.GONE
                view.findViewById<EditText>(R.id.name).setText(entity)
                val picker = view.findViewById<ImageView>(R.id.add_item_icon)
                val icon = fragment.selectedIcon
                // A null icon or a zero result from the lookup leaves the preview image as the
                // layout defines it.
                if (icon != null) {
                    val resId = com.bumptech.glide.c_2.o(icon)
                    if (resId != 0) picker.setImageResource(resId)
                }
                val activity = fragment.activity
                val builder = AlertDialogBuilder(activity, R.style.AlertDialogTheme)
                builder.setCancelable(true)
                builder.setTitle(fragment.resources.getString(R.string.title_update_category))
                builder.setPositiveButton(fragment.resources.getString(R.string.all_update),
                    DialogConfirmListener(fragment, view, entity, record, 0))
                builder.setNegativeButton(fragment.resources.getString(R.string.all_cancel),
                    DialogDismissListener(8))
                builder.setView(view)
                // The grid listener receives the icon array and the dialog view, so a tap can
                // update the preview inside this same dialog.
                gridView.setOnItemClickListener(PickerItemClickListener(fragment, 4, icons, view))
                builder.create().show()
                true
            }
            else -> true
        }
    }

    /**
     * Mirrors handleExpenses for an EntryListFragment. The difference is the extra delete message,
     * code 2 and different listener arguments.
     */
    private fun handleEntries(item: MenuItem): Boolean {
        val host = target as DispatchListener
        return when (item.itemId) {
            R.id.menu_action_delete -> {
                val fragment = host.owner as EntryListFragment
                val entity = fragment.adapter.itemAt(position).name
                val transactions = fragment.viewModel.entriesForCategory(entity)
                val context = fragment.context
                val adapter = SummaryAdapter(context)
                val view = fragment.layoutInflater.inflate(R.layout.row, null)
                val activity = fragment.activity
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                builder.setTitle(fragment.resources.getString(R.string.catalog_delete))
                builder.setMessage(fragment.resources.getString(R.string.cat_delete_msg))
                builder.setView(view)
                val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
                recyclerView.layoutManager = LinearLayoutManager(fragment.activity)
                recyclerView.adapter = adapter
                adapter.items = transactions
                adapter.notifyDataSetChanged()
                if (transactions.isEmpty()) {
                    view.findViewById<LinearLayout>(R.id.title_area).visibility = View.GONE
                }
                // Code 2 routes the confirmed delete to the entry list.
                builder.setPositiveButton(fragment.resources.getString(R.string.all_delete),
                    DialogActionListener3(position, 2, fragment))
                builder.setNegativeButton(fragment.resources.getString(R.string.all_cancel),
                    DialogDismissListener(11))
                builder.create().show()
                true
            }
            // Same edit dialog as for expenses. Here the gallery controls are hidden after the
            // preview is set, which makes no difference to the result.
            R.id.menu_action_edit -> {
                val fragment = host.owner as EntryListFragment
                val record = fragment.adapter.itemAt(position)
                val entity = record.name
                fragment.selectedIcon = record.icon
                val icons = fragment.resources.obtainTypedArray(R.array.category_images)
                val adapter = IconAdapter(fragment.context, icons)
                val view = LayoutInflater.from(fragment.activity).inflate(R.layout.pd_category, null)
                val gridView = view.findViewById<GridView>(R.id.gdvImagePicker)
                gridView.adapter = adapter
                gridView.numColumns = 3
                gridView.setPadding(8, 8, 8, 8)
                gridView.verticalSpacing = 10
                gridView.horizontalSpacing = 10
                view.findViewById<EditText>(R.id.name).setText(entity)
                val picker = view.findViewById<ImageView>(R.id.add_item_icon)
                val icon = fragment.selectedIcon
                if (icon != null) {
                    val resId = com.bumptech.glide.c_2.o(icon)
                    if (resId != 0) picker.setImageResource(resId)
                }
                view.findViewById<FloatingActionButton>(R.id.fabGallery).hide()
                view.findViewById<TextView>(R.id.tv_custom_image).visibility = View.GONE
                val activity = fragment.activity
                val builder = AlertDialogBuilder(activity, R.style.AlertDialogTheme)
                builder.setCancelable(true)
                builder.setTitle(fragment.resources.getString(R.string.title_update_category))
                builder.setPositiveButton(fragment.resources.getString(R.string.all_update),
                    DialogConfirmListener(fragment, view, entity, record, 1))
                builder.setNegativeButton(fragment.resources.getString(R.string.all_cancel),
                    DialogDismissListener(12))
                builder.setView(view)
                // The picker listener gets 6 here where the expense dialog passes 4. Both values
                // are passed through unchanged.
                gridView.setOnItemClickListener(PickerItemClickListener(fragment, 6, icons, view))
                builder.create().show()
                true
            }
            else -> true
        }
    }

    /**
     * For kind 3, target is a CallbackAdapter whose owner is a ReportFragment.
     */
    private fun handlePaymentByIncome(item: MenuItem): Boolean {
        val host = target as CallbackAdapter
        return when (item.itemId) {
            R.id.menu_action_delete -> {
                val fragment = host.owner as ReportFragment
                val activity = fragment.activity
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                builder.setTitle(fragment.resources.getString(R.string.all_delete_all))
                // The dialog has a title and no message. Confirming passes code 3 with the
                // position.
                builder.setPositiveButton(fragment.resources.getString(R.string.all_confirm),
                    DialogActionListener3(position, 3, fragment))
                builder.setNegativeButton(fragment.resources.getString(R.string.all_cancel),
                    DialogDismissListener(23))
                builder.create().show()
                true
            }
            R.id.menu_action_edit -> {
                val fragment = host.owner as ReportFragment
                // reportAdapter must be set by the time a menu opens, or the non-null assertion
                // throws. Editing is handed entirely to the fragment with the row's name and icon.
                val record = fragment.reportAdapter!!.getItem(position)
                fragment.editAmount(record.name, record.icon)
                true
            }
            else -> true
        }
    }

    /**
     * Payment methods live in a PaymentMethodActivity reached through a DispatchListener. This is
     * the only handler that queries the database before showing a dialog.
     */
    private fun handlePayments(item: MenuItem): Boolean {
        val host = target as DispatchListener
        return when (item.itemId) {
            R.id.menu_action_delete -> {
                val activity = host.owner as PaymentMethodActivity
                val entity = activity.adapter.itemAt(position).name
                val dao = activity.viewModel.repository
                // The lookup runs on the shared Room executor, and future.get() then blocks the
                // calling thread until it finishes.
                val query = DaoQueryTask(dao, entity, 3)
                val future = EntryRoomDatabase.executor.submit(query)
                // An interrupt or a failure inside the task is printed and leaves transactions
                // null instead of propagating.
                val transactions = try {
                    future.get()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    null
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    null
                }
                val adapter = SummaryAdapter(activity)
                val view = activity.layoutInflater.inflate(R.layout.row, null)
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                builder.setTitle(activity.resources.getString(R.string.payment_method_delete))
                builder.setMessage(activity.resources.getString(R.string.pay_delete_msg))
                builder.setView(view)
                val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
                recyclerView.layoutManager = LinearLayoutManager(activity)
                recyclerView.adapter = adapter
                adapter.items = transactions
                adapter.notifyDataSetChanged()
                if ((transactions as List<*>).isEmpty()) {
                    view.findViewById<LinearLayout>(R.id.title_area).visibility = View.GONE
                }
                // Code 4 identifies the payment-method list to the confirm listener.
                builder.setPositiveButton(activity.resources.getString(R.string.all_delete),
                    DialogActionListener3(position, 4, activity))
                builder.setNegativeButton(activity.resources.getString(R.string.all_cancel),
                    DialogDismissListener(28))
                builder.create().show()
                true
            }
            // Renames a payment method in a plain EditText dialog, the same way accounts are
            // renamed.
            R.id.menu_action_edit -> {
                val activity = host.owner as PaymentMethodActivity
                val obj = activity.adapter.itemAt(position)
                val entity = obj.name
                val wrapper = ThemeContextWrapper(activity, R.style.AlertDialogTheme)
                val input = EditText(wrapper)
                input.setTextColor(ColorCompat.getColor(activity, R.color.red))
                input.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                input.setText(entity)
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                builder.setTitle(activity.resources.getString(R.string.pay_edit_title))
                builder.setView(input)
                builder.setCancelable(true)
                // The positive listener set here only makes the button exist. It is replaced right
                // after show().
                builder.setPositiveButton(activity.resources.getString(R.string.all_update), DialogDismissListener(29))
                builder.setNegativeButton(activity.resources.getString(R.string.all_cancel), ButtonClickListener(0))
                val dialog = builder.create()
                dialog.show()
                // RenameClickListener is the import alias for DialogConfirmListener. It gets the
                // original name, the row object and the dialog, so it can compare, save and
                // dismiss.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(RenameClickListener(activity, input, entity, obj, dialog, 1))
                true
            }
            // Builds a dialog to set or change the opening balance of the selected payment method
            // for the selected account, starting from today's date.
            R.id.menu_set_opening_balance -> {
                val activity = host.owner as PaymentMethodActivity
                val s = activity.adapter.itemAt(position)
                val entity = s.name
                // The transfer names and the localized opening-balance labels go together to
                // OpeningBalanceTask, which uses them to look for an existing entry.
                val names = TransferLabels.transferNames
                // "Opening Balance" in each of the supported languages
                val balanceNoteNames = arrayOf(
                    "Opening Balance",
                    "\u0627\u0644\u0631\u0635\u064a\u062f \u0627\u0644\u0627\u0641\u062a\u062a\u0627\u062d\u064a",
                    "\u0996\u09cb\u09b2\u09be\u09b0 \u099c\u09ae\u09be\u0996\u09b0\u099a",
                    "\u671f\u521d\u4f59\u989d", "Beginsaldo", "Solde d'ouverture", "Anfangsbestand",
                    "\u092a\u094d\u0930\u093e\u0930\u0902\u092d\u093f\u0915 \u0936\u0947\u0937",
                    "Saldo Awal", "Saldo di apertura", "\u958b\u59cb\u6b8b\u9ad8",
                    "\uae30\ucd08 \uc794\uc561", "Saldo otwarcia", "Saldo inicial",
                    "\u041d\u0430\u0447\u0430\u043b\u044c\u043d\u043e\u0435 \u0441\u0430\u043b\u044c\u0434\u043e",
                    "Saldo de apertura",
                    "\u0e22\u0e2d\u0e14\u0e04\u0e07\u0e40\u0e2b\u0e25\u0e37\u0e2d\u0e40\u0e1b\u0e34\u0e14",
                    "A\u00e7\u0131l\u0131\u015f bilan\u00e7osu",
                    "\u0627\u0648\u067e\u0646\u0646\u06af \u0628\u06cc\u0644\u0646\u0633",
                    "S\u1ed1 d\u01b0 \u0111\u1ea7u k\u1ef3"
                )
                // Calendar.MONTH counts from zero, hence m + 1 below. With the "00" pattern,
                // DecimalFormat writes a month value of 3 as "03" and a day of 7 as "07".
                val cal = Calendar.getInstance()
                val y = cal.get(Calendar.YEAR)
                val m = cal.get(Calendar.MONTH)
                val d = cal.get(Calendar.DAY_OF_MONTH)
                val df = DecimalFormat("00")
                df.roundingMode = RoundingMode.DOWN
                df.roundingMode = RoundingMode.DOWN
                val sb = StringBuilder()
                TextFormatHelper.appendPart(y, df, sb, "-")
                // The parts are joined in year, month, day order with "-" between them. The result
                // becomes activity.selectedDate and is shown through CurrencyFormatter.formatDate.
                TextFormatHelper.appendPart(m + 1, df, sb, "-")
                activity.selectedDate = TextFormatHelper.appendLast(d, df, sb)
                val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                var dateStr = CurrencyFormatter.formatDate(activity, activity.selectedDate)
                val dao = activity.viewModel
                val guidStr = activity.selectedAccount
                val entityDao = dao.repository
                // The task gets the DAO, the payment method name, both label lists and
                // selectedAccount, and returns an existing opening-balance record or null.
                val existing = OpeningBalanceTask(entityDao, entity, balanceNoteNames, names, guidStr)
                val executor = EntryRoomDatabase.executor.submit(existing)
                // An interrupt or execution failure is printed and treated like having no existing
                // record: amounts stay 0.0 and today's date is kept.
                val existingRecord: EntryRecord? = try { executor.get() as EntryRecord? } catch (e: InterruptedException) { e.printStackTrace(); null } catch (e: ExecutionException) { e.printStackTrace(); null }
                var actualIncome = 0.0
                var actualSpent = 0.0
                // With an existing record, its income, expense and timestamp replace the defaults.
                // selectedDate and the shown date switch to the record's day.
                if (existingRecord != null) {
                    actualIncome = existingRecord.income
                    actualSpent = existingRecord.expense
                    val ts = existingRecord.date
                    val dval = Date(ts)
                    activity.selectedDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(dval)
                    val displayDate = CurrencyFormatter.formatDate(activity, activity.selectedDateTime)
                    activity.selectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dval)
                    dateStr = displayDate
                }
                // The shared upsert layout is reused. Its budget field is hidden, so only one
                // amount field and the type radio buttons remain.
                val inflated = activity.layoutInflater.inflate(R.layout.row_upsert_button, null)
                val builder2 = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                builder2.setTitle(activity.resources.getString(R.string.set_opening_balance))
                builder2.setView(inflated)
                builder2.setCancelable(true)
                val tvBudget = inflated.findViewById<EditText>(R.id.budget)
                tvBudget.visibility = View.GONE
                val tvIncome = inflated.findViewById<EditText>(R.id.income)
                // The key listener limits typing to digits, '.' and ','. For two manufacturers, a
                // comma decimal separator in the default locale swaps in a different input type.
                tvIncome.inputType = 8192
                val sep = DecimalFormatSymbols.getInstance().decimalSeparator
                tvIncome.keyListener = DigitsKeyListener.getInstance("0123456789.,")
                val manufacturer = Build.MANUFACTURER
                val manLower = manufacturer.lowercase(Locale.getDefault())
                if (manLower == "samsung" || manLower == "lge") {
                    if (Character.compare(sep, ',') == 0) {
                        tvIncome.inputType = 3
                    }
                }
                val dateBtn = inflated.findViewById<ImageButton>(R.id.dateButton)
                val dateDisplay = inflated.findViewById<TextView>(R.id.TextView_DateDisplay)
                dateDisplay.text = dateStr
                // The time part uses the same formatter, so 9 minutes past appears as "09", and
                // the three parts are joined with ':'.
                val now = Calendar.getInstance()
                val hour = now.get(Calendar.HOUR_OF_DAY)
                val nmin = now.get(Calendar.MINUTE)
                val sec = now.get(Calendar.SECOND)
                val hmsb = StringBuilder()
                TextFormatHelper.appendPart(hour, df, hmsb, ":")
                TextFormatHelper.appendPart(nmin, df, hmsb, ":")
                val timePart = TextFormatHelper.appendLast(sec, df, hmsb)
                // selectedDateTime ends up as the selected date, a space and the current clock
                // time. Only the date from an existing record carries over into it; its time of
                // day is not reused.
                activity.selectedDateTime = StringBuilderUtil.concat(StringBuilder(), activity.selectedDate, " ", timePart)
                // The date button's listener gets the same two-digit formatter, the time string
                // and the date TextView, so a newly picked date can be formatted the same way and
                // shown in place.
                dateBtn.setOnClickListener(
                    DatePickerListener2(activity, df, timePart, dateDisplay, 1)
                )
                val radioGroup = inflated.findViewById<RadioGroup>(R.id.ra_btn_group)
                // A non-zero expense selects spend and fills in the expense; otherwise income is
                // selected with the income amount. For example, expense 50 and income 0 shows
                // spend with 50. With both non-zero, expense wins, and with no record, income 0 is
                // shown.
                if (actualSpent != 0.0) {
                    radioGroup.check(R.id.spend)
                    tvIncome.setText(AmountFormatter.format(actualSpent, activity))
                } else {
                    radioGroup.check(R.id.income_1)
                    tvIncome.setText(AmountFormatter.format(actualIncome, activity))
                }
                // As in the rename dialogs, this positive listener is a placeholder until the real
                // one is set after show().
                builder2.setPositiveButton(activity.resources.getString(R.string.all_update), ButtonClickListener(1))
                builder2.setNegativeButton(activity.resources.getString(R.string.all_cancel), DialogDismissListener(25))
                val dialog2 = builder2.create()
                dialog2.show()
                // DialogClickListener reads the amount field and the radio choice. It receives the
                // existing record, or null, to decide what to save, and the dialog to close.
                dialog2.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                    DialogClickListener(activity, tvIncome, radioGroup, existingRecord, entity, dialog2)
                )
                true
            }
            else -> true
        }
    }

    /**
     * Subcategories arrive through a CallbackAdapter whose owner is a SubcategoryActivity.
     */
    private fun handleSubcategories(item: MenuItem): Boolean {
        val host = target as CallbackAdapter
        return when (item.itemId) {
            R.id.menu_action_delete -> {
                val activity = host.owner as SubcategoryActivity
                val sections = SubcategoryActivity.DEFAULT_FLAG
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                builder.setTitle(activity.resources.getString(R.string.all_delete))
                builder.setMessage(activity.resources.getString(R.string.all_delete_msg))
                builder.setPositiveButton(activity.resources.getString(R.string.all_delete),
                    DialogActionListener3(position, 5, activity))
                // Confirming sends code 5 and the position. Cancelling uses a plain button
                // listener.
                builder.setNegativeButton(activity.resources.getString(R.string.all_cancel),
                    ButtonClickListener(11))
                builder.create().show()
                true
            }
            R.id.menu_action_edit -> {
                val activity = host.owner as SubcategoryActivity
                // The row is cast to EntrySource from adapter.items. Its name fills the edit field
                // and is passed on as the original value.
                val state = activity.adapter.items[position] as EntrySource
                val accountsViewModel: EntryViewModel2 = ViewModelProvider(activity)[EntryViewModel2::class.java]
                val newName = state.name
                val wrapper = ThemeContextWrapper(activity, R.style.AlertDialogTheme)
                val input = EditText(wrapper)
                input.setTextColor(ColorCompat.getColor(activity, R.color.red))
                input.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                input.setText(newName)
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                builder.setTitle(activity.resources.getString(R.string.sub_edit_title))
                builder.setView(input)
                builder.setCancelable(true)
                builder.setPositiveButton(activity.resources.getString(R.string.all_update), ButtonClickListener(9))
                builder.setNegativeButton(activity.resources.getString(R.string.all_cancel), ButtonClickListener(10))
                val dialog = builder.create()
                dialog.show()
                // The overriding save listener gets the input, the original name, the row, the
                // view model and the dialog, so the dialog stays open until it closes itself.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                    DialogClickListener(activity, input, newName, state, accountsViewModel, dialog)
                )
                true
            }
            else -> true
        }
    }

    /**
     * Kind 6 follows the same delete-all and edit pattern as handlePaymentByIncome, but for an
     * ExportReportFragment.
     */
    private fun handleExportReport(item: MenuItem): Boolean {
        // DecorViewInsets is an import alias of DispatchListener, so this cast is the same one
        // handleExpenses makes.
        val host = target as DecorViewInsets
        return when (item.itemId) {
            R.id.menu_action_delete -> {
                val fragment = host.owner as ExportReportFragment
                val activity = fragment.activity
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                builder.setTitle(fragment.resources.getString(R.string.all_delete_all))
                builder.setPositiveButton(fragment.resources.getString(R.string.all_confirm),
                    DialogActionListener3(position, 6, fragment))
                builder.setNegativeButton(fragment.resources.getString(R.string.all_cancel),
                    ButtonClickListener(29))
                builder.create().show()
                true
            }
            R.id.menu_action_edit -> {
                val fragment = host.owner as ExportReportFragment
                // The adapter is used without a null check, unlike reportAdapter in
                // handlePaymentByIncome. Editing is delegated to the fragment's amount dialog.
                val record = fragment.adapter.getItem(position)
                fragment.showAmountDialog(record.name, record.icon)
                true
            }
            else -> true
        }
    }

    /**
     * Handles every kind not listed above, with an ExportDialogFragment, aliased as
     * ReportFragment2, as the owner.
     */
    private fun handlePlaceholders(item: MenuItem): Boolean {
        val host = target as DispatchListener
        return when (item.itemId) {
            R.id.menu_action_delete -> {
                // Deleting asks for confirmation with code 7. Nothing else in this class produces
                // that code.
                val fragment = host.owner as ReportFragment2
                val activity = fragment.activity
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                builder.setTitle(fragment.resources.getString(R.string.all_delete_all))
                builder.setPositiveButton(fragment.resources.getString(R.string.all_confirm),
                    DialogActionListener3(position, 7, fragment))
                builder.setNegativeButton(fragment.resources.getString(R.string.all_cancel),
                    DismissClickListener(4))
                builder.create().show()
                true
            }
            R.id.menu_action_edit -> {
                val fragment = host.owner as ReportFragment2
                // The row's name and icon are handed to the fragment, which shows its own edit
                // dialog.
                val record = fragment.listAdapter.getItem(position)
                fragment.showEditDialog(record.name, record.icon)
                true
            }
            else -> true
        }
    }
}
