/*
 * Acts as a DialogInterface click listener with three modes chosen by kind. In kind 2 it is a
 * spinner popup: m stores the adapter, g stores the title, j builds and shows an AlertDialog list,
 * and onClick selects the tapped row and dismisses it. Kinds 0 and 1 handle the confirm button of
 * the rename dialogs in ExpenseListFragment and EntryListFragment. They read the new name, reject
 * empty, taken or reserved names, then update the record and rename its category. The fields
 * change meaning by kind: spinner is the spinner or the fragment, dialog the AlertDialog or the
 * dialog view, items the adapter or the old name, and prompt the title or the record.
 */
package app.ui2

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ListAdapter
import androidx.appcompat.widget.AppCompatSpinner
import android.widget.ListAdapter as U_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.format.TextFormatHelper
import androidx.appcompat.app.AlertDialog.Builder as i_2
import androidx.appcompat.app.AlertDialog as j
import incomeexpense.incomeexpense.R

class SpinnerDialogPopup private constructor(
        @JvmField val kind: Int, // 0 = rename dialog of ExpenseListFragment, 1 = rename dialog of EntryListFragment, 2 = spinner popup
        @JvmField val spinner: Any?, @JvmField var dialog: KeyEvent.Callback?, @JvmField var items: Any?, @JvmField var prompt: Any?
) : DialogInterface.OnClickListener {

    /**
     * Spinner mode starts with no dialog, adapter or title, so j shows nothing until m has
     * supplied an adapter.
     */
    constructor(spinnerIn: AppCompatSpinner?) : this(2, spinnerIn, null, null, null)

    /**
     * The arguments are stored in remapped slots: the fragment goes to spinner, the dialog view to
     * dialog, the old name to items and the record to prompt.
     */
    constructor(fragmentIn: Fragment?, dialogViewIn: View?, nameIn: String?, entryIn: ExpenseRecord?, kindIn: Int) :this(kindIn, fragmentIn, dialogViewIn, nameIn, entryIn)


    /**
     * Reports true only while a dialog built by j exists and is on screen; dismiss resets this to
     * false.
     */
    fun a(): Boolean {
        return dialog != null && (dialog as j).isShowing
    }


    fun b(): Int {
        return 0
    }

    /**
     * Offsets and backgrounds cannot apply to a dialog popup, so this and the related setters only
     * log and change nothing.
     */
    fun d(pixels: Int) {
        Log.e("AppCompatSpinner", "Cannot set horizontal offset for MODE_DIALOG, ignoring")
    }

    /**
     * Clearing the reference makes a() return false, and the next j call builds a new dialog.
     */
    fun dismiss() {
        if (dialog != null) {
            (dialog as j).dismiss()
            dialog = null
        }
    }

    fun e(): CharSequence? {
        return prompt as CharSequence?
    }

    fun f(): Drawable? {
        return null
    }

    fun g(text: CharSequence?) {
        this.prompt = text
    }

    fun setBackgroundDrawable(drawable: Drawable?) {
        Log.e("AppCompatSpinner", "Cannot set popup background for MODE_DIALOG, ignoring")
    }

    fun h(pixels: Int) {
        Log.e("AppCompatSpinner", "Cannot set vertical offset for MODE_DIALOG, ignoring")
    }


    fun i(pixels: Int) {
        Log.e("AppCompatSpinner", "Cannot set horizontal (original) offset for MODE_DIALOG, ignoring")
    }

    /**
     * A new AlertDialog is built on every call from the spinner's popup context; without an
     * adapter the method returns before anything is built.
     */
    fun j(textDirection: Int, textAlignment: Int) {
        if (items == null) {
            return
        }

        val spinner = spinner as AppCompatSpinner
        val builder = i_2(spinner.popupContext)
        if (prompt != null) {
            builder.setTitle(prompt as CharSequence)
        }
        // The spinner's current position is pre-checked, and this object receives the tap, which
        // reaches the kind 2 branch of onClick.
        builder.setSingleChoiceItems(items as U_2?, spinner.selectedItemPosition, this)
        this.dialog = builder.create()
        // The dialog's list view exists once create() has run, so text direction and alignment are
        // applied before show().
        val listView = (this.dialog as j).listView
        listView.textDirection = textDirection
        listView.textAlignment = textAlignment
        (dialog as j).show()
    }


    fun k(): Int {
        return 0
    }


    fun m(adapter: ListAdapter?) {
        items = adapter as U_2?
    }


    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                // In this mode dialog holds the rename dialog's inflated view, and the EditText is
                // found inside it.
                val et = (dialog as View).findViewById<EditText>(2131362053)
                val text = TextFormatHelper.readText(et)
                val spinner = spinner as ExpenseListFragment
                // An empty or null name only shows a toast; nothing is saved.
                if (text.isNullOrEmpty()) {
                    spinner.showToast(spinner.resources.getString(R.string.invalid_category))
                } else {
                    val entryViewModel =
                            ViewModelProvider(spinner.activity!!).get(CategoryViewModel::class.java)
                    val oldCategory = items as String?
                    if (text == oldCategory) {
                        // When the name is unchanged, only the icon is applied. The record, the
                        // transactions and each budget under the old name receive
                        // spinner.entryName, and budget names stay as they are.
                        val entry = prompt as ExpenseRecord
                        entry.label = text
                        entry.category = spinner.entryName
                        entryViewModel.update(entry)
                        val data = arrayOf(oldCategory, text,  spinner.entryName)
                        // The arguments are passed as old name, new name and icon.
                        spinner.summaryViewModel.renameCategory(data[0], data[1], data[2])
                        val entries = spinner.accountViewModel.getEntries(oldCategory)
                        if (entries != null) {
                            for (i in entries.indices) {
                                val entry2 = entries[i] as Budget
                                entry2.image = spinner.entryName
                                spinner.accountViewModel.updateEntry(entry2)
                            }
                        }
                    } else {
                        // A new name is refused if an Expense category already has it or it equals
                        // either reserved group label; the toast appears and the field is cleared.
                        val c = entryViewModel.findCategory(text,"Expense")
                        if (c != null || text == spinner.resources.getString(R.string.expense_group) || text == spinner.resources.getString(
                                        R.string.transfer_group
                                )) {
                            spinner.showToast(spinner.resources.getString(R.string.category_admin))
                            et.setText("")
                        } else {
                            // For a rename such as "Food" to "Groceries", the record's label
                            // becomes "Groceries" and its category becomes the picked icon.
                            // renameCategory then receives ("Food", "Groceries", icon), and each
                            // budget under "Food" is given the new name and icon.
                            val entry = prompt as ExpenseRecord
                            entry.label = text
                            entry.category = spinner.entryName
                            entryViewModel.update(entry)
                            val data = arrayOf(oldCategory, text,  spinner.entryName)
                            spinner.summaryViewModel.renameCategory(data[0], data[1], data[2])
                            val entries = spinner.accountViewModel.getEntries(oldCategory)
                            if (entries != null) {
                                for (i in entries.indices) {
                                    val entry2 = entries[i] as Budget
                                    entry2.categoryName = text
                                    entry2.image = spinner.entryName
                                    spinner.accountViewModel.updateEntry(entry2)
                                }
                            }
                        }
                    }
                }
            }
            // Follows the same flow for EntryListFragment, with the icon taken from startDate and
            // the conflict check made against Income categories; no budgets are touched here.
            1 -> {
                val et = (dialog as View).findViewById<EditText>(2131362053)
                val text = TextFormatHelper.readText(et)
                val spinner = spinner as EntryListFragment
                if (text.isNullOrEmpty()) {
                    spinner.showToast(spinner.resources.getString(R.string.invalid_group))
                } else {
                    val expenseViewModel =
                            ViewModelProvider(spinner.activity!!).get(CategoryViewModel::class.java)
                    val oldGroup = items as String?
                   if (text == oldGroup) {
                        val entry = prompt as ExpenseRecord
                        entry.label = text
                        entry.category = spinner.startDate
                        expenseViewModel.update(entry)
                       val data = arrayOf(oldGroup, text,  spinner.startDate)
                        spinner.viewModel.renameCategory(data[0], data[1], data[2])
                    } else {
                        val c = expenseViewModel.findCategory(text,"Income")
                        if (c != null || text == spinner.resources.getString(R.string.expense_group) || text == spinner.resources.getString(
                                        R.string.transfer_group
                                )) {
                            spinner.showToast(spinner.resources.getString(R.string.category_admin))
                            et.setText("")
                        }else {
                           val  entry = prompt as ExpenseRecord
                            entry.label = text
                            entry.category = spinner.startDate
                            expenseViewModel.update(entry)
                            val data = arrayOf(oldGroup, text,  spinner.startDate)
                            spinner.viewModel.renameCategory(data[0], data[1], data[2])
                        }
                    }
                }
            }
            else ->{
                // Spinner mode: which is the tapped row's position, and it becomes the spinner's
                // selection.
                val spinner = spinner as AppCompatSpinner
                spinner.setSelection(which)
                // The item click is forwarded only when a listener is set, using the row id that
                // the stored adapter reports for that position.
                if (spinner.onItemClickListener != null) {
                    spinner.performItemClick(
                            null, which,
                            (items as U_2).getItemId(which)
                    )
                }
                // The popup closes after every selection, and the dialog reference is cleared.
                dismiss()
            }
        }
    }

}
