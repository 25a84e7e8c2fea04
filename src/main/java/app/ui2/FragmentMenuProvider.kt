/*
 * Builds, prepares and answers the options menu for one of several fragments, with the integer
 * kind choosing the branch in each override. kind has to agree with the fragment's real class,
 * because every branch that uses the fragment casts it without a check, and a mismatch throws
 * ClassCastException. onCreateMenu inflates a menu resource, and for kind 8 it also installs a
 * search view that is stored on the fragment. onPrepareMenu acts only for kind 6, where it counts
 * today's reminders and draws that count as a badge on the notification icon. onMenuItemSelected
 * opens dialogs and bottom sheets, and writes fragment fields such as startDate, endDate,
 * exportType, sort order and filter flags.
 */
package app.ui2

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.db.query.CurrencyFormatter
import app.ui2.EntryListAdapter as TransactionAdapter
import app.ui2.ListObserver3 as ListObserver
import app.ui2.EntryLookupCallable2 as ReminderCountCallable
import app.ui2.CalendarFragment as AccountEntriesFragment
import app.ui2.DialogDismissListener as NegativeClickListener
import app.ui2.DialogActionListener as ActionDialogListener2
import app.ui2.DialogDismissListener as ActionDialogListener
import app.ui2.MonthPeriodFragment as SummaryFragment
import app.ui2.DatePickerClickListener9 as ExportDatePickerClickListener
import app.ui2.DialogDismissListener
import incomeexpense.incomeexpense.EntryRoomDatabase
import incomeexpense.incomeexpense.R
import incomeexpense.incomeexpense.ReminderActivity
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException

/*
 * Menu provider shared by several fragments; [kind] selects which fragment's menu is built and handled.
 */
class FragmentMenuProvider(
    val fragment: Fragment,
    val kind: Int,
) : MenuProvider {

    /**
     * Inflates a resource chosen by kind. Kinds 0, 6 and 8 clear the menu first, so only their own
     * resource's items remain. The other kinds inflate on top of any items already in the menu.
     * Kinds 7, 9 and any value outside 0 to 9, including negative ones, all inflate m_main.
     */
    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        when (kind) {
            0 -> {
                // Removes every item already in the menu before inflating, so the account list
                // menu is not mixed with earlier entries.
                menu.clear()
                inflater.inflate(R.menu.m_account_list, menu)
            }
            1 -> {
                // Kinds 1 and 3 share the m_add resource, and each is handled through its
                // add_category item in onMenuItemSelected.
                inflater.inflate(R.menu.m_add, menu)
            }
            2 -> {
                // Kinds 2 and 4 share reports_date_range_menu, whose date_range_picker, date_range
                // and filter ids are handled in matching branches below.
                inflater.inflate(R.menu.reports_date_range_menu, menu)
            }
            3 -> {
                inflater.inflate(R.menu.m_add, menu)
            }
            4 -> {
                inflater.inflate(R.menu.reports_date_range_menu, menu)
            }
            5 -> {
                // Kind 5 uses its own filter resource. Its selection branch handles only
                // date_range_picker and date_range.
                inflater.inflate(R.menu.reports_pie_filter_menu, menu)
            }
            6 -> {
                // Clears the menu before inflating m_reminder, whose notification item gets its
                // badge in onPrepareMenu.
                menu.clear()
                inflater.inflate(R.menu.m_reminder, menu)
            }
            7 -> {
                inflater.inflate(R.menu.m_main, menu)
            }
            8 -> {
                // Search view placed in the action bar
                menu.clear()
                // The menu_search lookup below relies on this resource defining that id. The
                // result of the lookup is used without a null check.
                inflater.inflate(R.menu.pdf_export_filter_menu, menu)
                val searchItem = menu.findItem(R.id.menu_search)
                // The collapse flag lets the item expand into the action view set further down.
                // IF_ROOM puts it in the bar only when there is space.
                searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW or
                    MenuItem.SHOW_AS_ACTION_IF_ROOM)
                // The cast requires kind 8 to be used only with PdfExportFragment. Each call of
                // onCreateMenu stores a new view in the fragment's pendingJob field, replacing the
                // one from the previous call.
                val pdfExport = fragment as PdfExportFragment
                pdfExport.pendingJob = CollapsibleSearchView(pdfExport.requireContext(), 1)
                // The fragment itself is passed as both the query-text listener and the close
                // listener, so its class has to implement both listener types this view accepts.
                pdfExport.pendingJob.setOnQueryTextListener(pdfExport)
                pdfExport.pendingJob.setOnCloseListener(pdfExport)
                pdfExport.pendingJob.isSubmitButtonEnabled = true
                pdfExport.pendingJob.isQueryRefinementEnabled = true
                // The hint text and background colour come from the fragment's resources.
                // requireContext throws if the fragment is not attached.
                pdfExport.pendingJob.queryHint = pdfExport.getString(R.string.search_entry)
                pdfExport.pendingJob.setBackgroundColor(
                    ContextCompat.getColor(pdfExport.requireContext(), R.color.edittext_background)
                )
                pdfExport.pendingJob.setIconifiedByDefault(false)
                // Integer.MAX_VALUE sets no practical upper limit on the view's width.
                pdfExport.pendingJob.maxWidth = Integer.MAX_VALUE
                // The configured view becomes the item's action view and is shown when the item
                // expands.
                searchItem.actionView = pdfExport.pendingJob
            }
            9 -> {
                inflater.inflate(R.menu.m_main, menu)
            }
            else -> {
                inflater.inflate(R.menu.m_main, menu)
            }
        }
    }

    /**
     * Only kind 6 does any work; every other kind leaves the menu unchanged. Because this runs
     * each time the menu is prepared, the reminder count and the badge are recomputed on every
     * call, including a blocking database lookup.
     */
    override fun onPrepareMenu(menu: Menu) {
        when (kind) {
            6 -> {
                val dashboard = fragment as DashboardFragment
                val context = dashboard.requireContext()
                val notifItem = menu.findItem(R.id.notification)
                // If the inflated menu has no notification item, the whole badge update is
                // skipped.
                if (notifItem != null) {
                    // The notification icon has to be a LayerDrawable, or this cast throws. The
                    // badge is drawn in its ic_badge layer.
                    val icon = notifItem.icon as LayerDrawable
                    val calendar = Calendar.getInstance()
                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH)
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    // The pattern "00" pads to at least two integer digits and sets no maximum, so
                    // a four-digit year prints in full with no grouping. RoundingMode.DOWN has no
                    // effect here, because only whole numbers are formatted.
                    val format = DecimalFormat("00")
                    format.roundingMode = RoundingMode.DOWN
                    // Calendar.MONTH is zero-based, hence the +1. A month index of 2 and day 7
                    // give the parts "03" and "07", so dateText reads "<year>-03-07".
                    val monthValue = (month + 1).toDouble()
                    val dayValue = day.toDouble()
                    val dateText = format.format(year.toDouble()) + "-" + format.format(monthValue) + "-" +
                        format.format(dayValue)
                    // The weekday name is spelled in full in the default locale and taken from a
                    // new Date(), not from the calendar read above.
                    val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
                    // Builds comma-joined keys from localized labels. For day 7 of month index 2,
                    // monthlyText is "<monthly>,07" and yearlyText is "<yearly>,07,03", with the
                    // day before the month.
                    val monthlyText = dashboard.resources.getString(R.string.monthly) + "," + format.format(dayValue)
                    val yearlyText = dashboard.resources.getString(R.string.yearly) + "," +
                        format.format(dayValue) + "," + format.format(monthValue)
                    // The provider is scoped to the dashboard's own ViewModelStore, so repeated
                    // calls return the same EntryViewModel2 instance for as long as that store
                    // lives.
                    val entryViewModel = ViewModelProvider(
                        dashboard.viewModelStore,
                        dashboard.defaultViewModelProviderFactory,
                        dashboard.defaultViewModelCreationExtras
                    )[EntryViewModel2::class.java]
                    val adapter = TransactionAdapter(dashboard.requireContext(), 6)
                    // dateText is parsed back with the same yyyy-MM-dd pattern, which gives local
                    // midnight of today in milliseconds. That time is passed to getRateOnDate
                    // together with the weekday name and the three frequency keys.
                    val rates = entryViewModel.getRateOnDate(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateText)!!.time, dayName, monthlyText, yearlyText,
                        dashboard.resources.getString(R.string.daily))
                    // Collects the same values as an indexed array. Indices 0 to 3 feed the count
                    // callable below.
                    val reminderArgs = Array(5) { "" }
                    reminderArgs[0] = dateText
                    reminderArgs[1] = dayName
                    reminderArgs[2] = monthlyText
                    // rates is observed with the dashboard as the lifecycle owner, through a
                    // ListObserver that wraps the adapter created above.
                    rates.observe(dashboard, ListObserver(adapter, 9))
                    reminderArgs[3] = dashboard.resources.getString(R.string.daily)
                    reminderArgs[4] = dashboard.resources.getString(R.string.yearly)

                    // Count today's reminders on the database executor and wait for the result
                    val repository = entryViewModel.repository
                    // count starts at 0. Any failure below leaves it at 0, which hides the badge.
                    var count = 0
                    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    var date: Date?
                    try {
                        // The parse uses the same pattern that built reminderArgs[0]. If it
                        // throws, date becomes null and the time falls back to 0L.
                        date = dateFormat.parse(reminderArgs[0])
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        date = null
                    }
                    val time = date?.time ?: 0L
                    // The callable runs on EntryRoomDatabase.executor. The repository, today's
                    // time, the weekday name, the monthly key and the daily label are passed in
                    // that order.
                    val future = EntryRoomDatabase.executor.submit(
                        ReminderCountCallable(repository, time, reminderArgs[1], reminderArgs[2], reminderArgs[3], 1)
                    )
                    try {
                        // future.get() blocks the calling thread until the callable finishes. An
                        // interruption or an exception inside the callable is printed and leaves
                        // count at 0. A result that is not an Int is not caught here.
                        count = future.get() as Int
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                    }

                    // The count is formatted with the default locale's NumberFormat, so in an
                    // English locale a count of 1234 becomes "1,234".
                    val countStr = NumberFormat.getInstance().format(count)
                    // An existing BadgeDrawable in the ic_badge layer is reused. Otherwise a new
                    // one is built with an anti-aliased accent-coloured filled circle and white
                    // centred text, sized from badge_text_size.
                    val badgeDrawable =
                        (icon.findDrawableByLayerId(R.id.ic_badge) as? BadgeDrawable) ?: BadgeDrawable().apply {
                            textBounds = Rect()
                            text = ""
                            val textSize = context.resources.getDimension(R.dimen.badge_text_size)
                            circlePaint = Paint().apply {
                                color = ContextCompat.getColor(context.applicationContext, R.color.colorAccent)
                                isAntiAlias = true
                                style = Paint.Style.FILL
                            }
                            textPaint = Paint().apply {
                                color = Color.WHITE
                                typeface = Typeface.DEFAULT
                                this.textSize = textSize
                                isAntiAlias = true
                                textAlign = Paint.Align.CENTER
                            }
                        }
                    badgeDrawable.text = countStr
                    // The badge is shown unless the formatted count is "0", which is the case both
                    // for no reminders and for a failed lookup.
                    badgeDrawable.visible = !countStr.equals("0", ignoreCase = true)
                    // Asks the badge to redraw with its new text and visibility.
                    badgeDrawable.invalidateSelf()
                    // mutate gives this icon its own drawable state, so editing its layers does
                    // not change other drawables that share the same resource.
                    icon.mutate()
                    // Puts the badge into the ic_badge layer. Drawable.setDrawableByLayerId
                    // changes nothing when the layer list has no layer with that id.
                    icon.setDrawableByLayerId(R.id.ic_badge, badgeDrawable)
                    // The icon is set on the item again so that the menu picks up the updated
                    // layers.
                    menu.findItem(R.id.notification).icon = icon
                }
            }
            else -> {}
        }
    }

    /**
     * Each kind handles only its own item ids. It returns true when it consumed the selection and
     * false so that other menu handlers can try.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (kind) {
            0 -> {
                // The date_range item opens a single-choice account list here, not a date picker.
                if (menuItem.itemId == R.id.date_range) {
                    val accountEntriesFragment = fragment as AccountEntriesFragment
                    val accountViewModel = ViewModelProvider(
                        accountEntriesFragment.viewModelStore,
                        accountEntriesFragment.defaultViewModelProviderFactory,
                        accountEntriesFragment.defaultViewModelCreationExtras
                    )[AccountListViewModel::class.java]
                    // The account names are read directly from the view model. An empty list shows
                    // a dialog with no rows.
                    val list = accountViewModel.getAccountNames()
                    val accounts = list.toTypedArray()
                    // The same accounts array backs the adapter and is passed to
                    // ChoiceClickListener, so a tapped row position is also an index into
                    // accounts.
                    val adapter = ArrayAdapter(accountEntriesFragment.requireContext(), R.layout.spinner_item, accounts)
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
                    val builder = AlertDialog.Builder(accountEntriesFragment.requireContext(), R.style.AlertDialogTheme)
                    builder.setTitle(accountEntriesFragment.resources.getString(R.string.buttonAccount))
                    builder.setAdapter(adapter, ChoiceClickListener(1, accountEntriesFragment, accounts))
                    // The cancel button uses NegativeClickListener, an alias of
                    // DialogDismissListener, with code 17.
                    builder.setNegativeButton(accountEntriesFragment.resources.getString(R.string.cancel),
                        NegativeClickListener(17))
                    builder.create().show()
                    return true
                }
                return false
            }
            1 -> {
                // Opens the add-category bottom sheet for ExpenseListFragment. Kind 3 builds the
                // same sheet for EntryListFragment, but passes different listener codes and a
                // different sheet-state listener class.
                if (menuItem.itemId == R.id.add_category) {
                    val expenseListFragment = fragment as ExpenseListFragment
                    // The typed array of logo icons is shared by the grid adapter and the
                    // PickerItemClickListener, so grid positions line up with entries in v.
                    val v = expenseListFragment.resources.obtainTypedArray(R.array.logoIcons)
                    val iconAdapter = IconAdapter(expenseListFragment.requireActivity(), v)
                    // The layout is inflated with a null root, and setContentView then places it
                    // inside the dialog.
                    val dialogView = expenseListFragment.layoutInflater.inflate(R.layout.add_category_layout, null)
                    val bottomSheetDialog = BottomSheetDialog(expenseListFragment.requireActivity(), R.style.BottomSheetDialogTheme)
                    bottomSheetDialog.setContentView(dialogView)
                    bottomSheetDialog.setTitle(expenseListFragment.resources.getString(R.string.add_category))
                    bottomSheetDialog.setCancelable(true)
                    val logoGrid = dialogView.findViewById<GridView>(R.id.logo_grid)
                    val fab = dialogView.findViewById<FloatingActionButton>(R.id.saveButton)
                    dialogView.findViewById<TextView>(R.id.menu_close).setOnClickListener(
                        DismissDialogListener(bottomSheetDialog, 5)
                    )
                    // The design_bottom_sheet container is looked up only after setContentView,
                    // which wraps the content in that container. The !! throws if the lookup finds
                    // nothing.
                    val bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout>(
                        bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
                    )
                    // This branch passes BottomSheetStateListener2 the dialog and its behavior;
                    // kind 3 uses BottomSheetStateListener in the same place.
                    bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateListener2(bottomSheetDialog, bottomSheetBehavior))
                    logoGrid.adapter = iconAdapter
                    // Three columns. setPadding and the two spacing values are in pixels, not
                    // density-independent units.
                    logoGrid.numColumns = 3
                    logoGrid.setPadding(8, 8, 8, 8)
                    logoGrid.verticalSpacing = 10
                    logoGrid.horizontalSpacing = 10
                    val imageView = dialogView.findViewById<ImageView>(R.id.logoImage)
                    // newCategoryIcon stores the resource entry name, not the numeric id, of
                    // ic_calendar_add. The preview ImageView starts on the same drawable, so the
                    // field and the preview agree before any cell is picked.
                    expenseListFragment.newCategoryIcon = expenseListFragment.resources.getResourceEntryName(R.drawable.ic_calendar_add)
                    imageView.setImageResource(R.drawable.ic_calendar_add)
                    // The save button's listener gets the fragment, the inflated view and the
                    // dialog, with code 5.
                    fab.setOnClickListener(DialogActionListener2(expenseListFragment, dialogView, bottomSheetDialog, 5))
                    bottomSheetDialog.show()
                    // Grid taps go to PickerItemClickListener with code 3, which receives the icon
                    // array and the preview ImageView.
                    logoGrid.onItemClickListener = PickerItemClickListener(expenseListFragment, 3, v, imageView)
                    return true
                }
                return false
            }
            2 -> {
                // The cast runs before the item id is checked, so any selection with kind 2
                // requires a ReportFragment3.
                val reportFragment3 = fragment as ReportFragment3
                when (menuItem.itemId) {
                    R.id.date_range_picker -> {
                        // Each opening of the date-range sheet resets the fragment's range to the
                        // whole of today before the sheet is shown.
                        val dialogView = reportFragment3.layoutInflater.inflate(R.layout.date_range_layout, null)
                        val bottomSheetDialog = BottomSheetDialog(reportFragment3.requireContext(), R.style.BottomSheetDialogTheme)
                        bottomSheetDialog.setContentView(dialogView)
                        bottomSheetDialog.setCancelable(true)
                        LayoutInflater.from(reportFragment3.requireContext())
                        val calendar = Calendar.getInstance()
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH)
                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        val format = DecimalFormat("00")
                        format.roundingMode = RoundingMode.DOWN
                        val sb = StringBuilder()
                        // Builds the start of today as "<year>-MM-dd 00:00:00". For month index 2,
                        // day 7 this gives "<year>-03-07 00:00:00".
                        sb.append(format.format(year.toDouble())).append("-")
                            .append(format.format((month + 1).toDouble())).append("-")
                            .append(format.format(day.toDouble())).append(" ")
                            .append(format.format(0.0)).append(":")
                            .append(format.format(0.0)).append(":")
                            .append(format.format(0.0))
                        reportFragment3.startDate = sb.toString()
                        val sb2 = StringBuilder()
                        // Builds the end of today in the same way, with time "23:59:59", so the
                        // two strings together cover the whole day.
                        sb2.append(format.format(year.toDouble())).append("-")
                            .append(format.format((month + 1).toDouble())).append("-")
                            .append(format.format(day.toDouble())).append(" ")
                            .append(format.format(23.0)).append(":")
                            .append(format.format(59.0)).append(":")
                            .append(format.format(59.0))
                        reportFragment3.endDate = sb2.toString()
                        // The text views show the stored strings after they pass through
                        // CurrencyFormatter.formatDate, not the raw strings.
                        val startDate = CurrencyFormatter.formatDate(reportFragment3.requireContext(), reportFragment3.startDate)
                        val endDate = CurrencyFormatter.formatDate(reportFragment3.requireContext(), reportFragment3.endDate)
                        val startDateText = dialogView.findViewById<TextView>(R.id.startDateText)
                        val endDateText = dialogView.findViewById<TextView>(R.id.endDateText)
                        startDateText.text = startDate
                        endDateText.text = endDate
                        val startDateLayout = dialogView.findViewById<LinearLayout>(R.id.startDate)
                        val endDateLayout = dialogView.findViewById<LinearLayout>(R.id.endDate)
                        // Both date rows use DatePickerClickListener7 with the same format. They
                        // differ only in the TextView passed and the trailing 0 for the start row
                        // or 1 for the end row.
                        startDateLayout.setOnClickListener(DatePickerClickListener7(reportFragment3, format, startDateText, 0))
                        endDateLayout.setOnClickListener(DatePickerClickListener7(reportFragment3, format, endDateText, 1))
                        // DateRangeClickListener3 is shared across kinds 2, 4, 5 and 8, with the
                        // codes 3, 4, 5 and 6 respectively, and it receives the sheet so it can
                        // act on it.
                        dialogView.findViewById<Button>(R.id.saveButton).setOnClickListener(
                            DateRangeClickListener3(reportFragment3, bottomSheetDialog, 3)
                        )
                        bottomSheetDialog.show()
                        return true
                    }
                    // Opens a multi-choice account dialog with every account unchecked at first,
                    // since the checked-items argument is null.
                    R.id.date_range -> {
                        val accountViewModel = ViewModelProvider(
                            reportFragment3.viewModelStore,
                            reportFragment3.defaultViewModelProviderFactory,
                            reportFragment3.defaultViewModelCreationExtras
                        )[AccountListViewModel::class.java]
                        val accounts = accountViewModel.getAccountNames().toTypedArray()
                        val accountList = accounts.asList()
                        val preSelected = ArrayList<String>()
                        // preSelected and selected are new, empty lists each time. The same
                        // selected list is handed to the multi-choice listener and to the OK
                        // listener, so both work on one list.
                        val selected = ArrayList<String>()
                        val builder = AlertDialog.Builder(reportFragment3.requireActivity(), R.style.AlertDialogTheme)
                        builder.setCancelable(true)
                        builder.setTitle(reportFragment3.resources.getString(R.string.buttonAccount))
                        builder.setMultiChoiceItems(accounts, null,
                            MultiChoiceListener(preSelected, accountList, selected, 2))
                        builder.setPositiveButton(reportFragment3.resources.getString(R.string.ok),
                            ChoiceClickListener(4, reportFragment3, selected))
                        // The cancel button uses DialogDismissListener with code 9. Cancelling is
                        // also allowed because setCancelable(true) was set above.
                        builder.setNegativeButton(reportFragment3.resources.getString(R.string.cancel),
                            DialogDismissListener(9))
                        builder.create().show()
                        return true
                    }
                    R.id.filter -> {
                        val reportBuilder = AlertDialog.Builder(reportFragment3.requireContext(), R.style.AlertDialogTheme)
                        // Offers two report choices. The tapped index goes to
                        // ActionDialogListener2, an alias of DialogActionListener, with code 6.
                        reportBuilder.setItems(arrayOf(
                            reportFragment3.resources.getString(R.string.expense_report_title),
                            reportFragment3.resources.getString(R.string.expense_category)
                        ), ActionDialogListener2(reportFragment3, 6))
                        reportBuilder.create().show()
                        return true
                    }
                    else -> return false
                }
            }
            3 -> {
                if (menuItem.itemId == R.id.add_category) {
                    val entryListFragment = fragment as EntryListFragment
                    val v = entryListFragment.resources.obtainTypedArray(R.array.logoIcons)
                    val iconAdapter = IconAdapter(entryListFragment.requireActivity(), v)
                    val dialogView = entryListFragment.layoutInflater.inflate(R.layout.add_category_layout, null)
                    val bottomSheetDialog = BottomSheetDialog(entryListFragment.requireActivity(), R.style.BottomSheetDialogTheme)
                    bottomSheetDialog.setContentView(dialogView)
                    bottomSheetDialog.setTitle(entryListFragment.resources.getString(R.string.add_category))
                    bottomSheetDialog.setCancelable(true)
                    val logoGrid = dialogView.findViewById<GridView>(R.id.logo_grid)
                    val fab = dialogView.findViewById<FloatingActionButton>(R.id.saveButton)
                    dialogView.findViewById<TextView>(R.id.menu_close).setOnClickListener(
                        DismissDialogListener(bottomSheetDialog, 6)
                    )
                    val bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout>(
                        bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
                    )
                    bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateListener(bottomSheetDialog, bottomSheetBehavior))
                    logoGrid.adapter = iconAdapter
                    logoGrid.numColumns = 3
                    logoGrid.setPadding(8, 8, 8, 8)
                    logoGrid.verticalSpacing = 10
                    logoGrid.horizontalSpacing = 10
                    val imageView = dialogView.findViewById<ImageView>(R.id.logoImage)
                    entryListFragment.newCategoryIcon = entryListFragment.resources.getResourceEntryName(R.drawable.ic_calendar_add)
                    imageView.setImageResource(R.drawable.ic_calendar_add)
                    fab.setOnClickListener(DialogActionListener2(entryListFragment, dialogView, bottomSheetDialog, 6))
                    bottomSheetDialog.show()
                    logoGrid.onItemClickListener = PickerItemClickListener(entryListFragment, 5, v, imageView)
                    return true
                }
                return false
            }
            4 -> {
                // Mirrors kind 2 for ReportFragment4, using DatePickerClickListener8 and the
                // listener codes 4, 3, 5, 13 and 7.
                val reportFragment4 = fragment as ReportFragment4
                when (menuItem.itemId) {
                    R.id.date_range_picker -> {
                        val dialogView = reportFragment4.layoutInflater.inflate(R.layout.date_range_layout, null)
                        val bottomSheetDialog = BottomSheetDialog(reportFragment4.requireContext(), R.style.BottomSheetDialogTheme)
                        bottomSheetDialog.setContentView(dialogView)
                        bottomSheetDialog.setCancelable(true)
                        LayoutInflater.from(reportFragment4.requireContext())
                        val calendar = Calendar.getInstance()
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH)
                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        val format = DecimalFormat("00")
                        format.roundingMode = RoundingMode.DOWN
                        val sb = StringBuilder()
                        sb.append(format.format(year.toDouble())).append("-")
                            .append(format.format((month + 1).toDouble())).append("-")
                            .append(format.format(day.toDouble())).append(" ")
                            .append(format.format(0.0)).append(":")
                            .append(format.format(0.0)).append(":")
                            .append(format.format(0.0))
                        // Resets startDate to today at 00:00:00 each time the sheet opens,
                        // replacing any range chosen earlier.
                        reportFragment4.startDate = sb.toString()
                        val sb2 = StringBuilder()
                        sb2.append(format.format(year.toDouble())).append("-")
                            .append(format.format((month + 1).toDouble())).append("-")
                            .append(format.format(day.toDouble())).append(" ")
                            .append(format.format(23.0)).append(":")
                            .append(format.format(59.0)).append(":")
                            .append(format.format(59.0))
                        // endDate becomes today at 23:59:59, the same full-day range that kind 2
                        // builds.
                        reportFragment4.endDate = sb2.toString()
                        val startDate = CurrencyFormatter.formatDate(reportFragment4.requireContext(), reportFragment4.startDate)
                        val endDate = CurrencyFormatter.formatDate(reportFragment4.requireContext(), reportFragment4.endDate)
                        val startDateText = dialogView.findViewById<TextView>(R.id.startDateText)
                        val endDateText = dialogView.findViewById<TextView>(R.id.endDateText)
                        startDateText.text = startDate
                        endDateText.text = endDate
                        val startDateLayout = dialogView.findViewById<LinearLayout>(R.id.startDate)
                        val endDateLayout = dialogView.findViewById<LinearLayout>(R.id.endDate)
                        // The trailing 0 and 1 tell the start row apart from the end row, as in
                        // kind 2.
                        startDateLayout.setOnClickListener(DatePickerClickListener8(reportFragment4, format, startDateText, 0))
                        endDateLayout.setOnClickListener(DatePickerClickListener8(reportFragment4, format, endDateText, 1))
                        dialogView.findViewById<Button>(R.id.saveButton).setOnClickListener(
                            DateRangeClickListener3(reportFragment4, bottomSheetDialog, 4)
                        )
                        bottomSheetDialog.show()
                        return true
                    }
                    R.id.date_range -> {
                        val accountViewModel = ViewModelProvider(
                            reportFragment4.viewModelStore,
                            reportFragment4.defaultViewModelProviderFactory,
                            reportFragment4.defaultViewModelCreationExtras
                        )[AccountListViewModel::class.java]
                        val accounts = accountViewModel.getAccountNames().toTypedArray()
                        val accountList = accounts.asList()
                        val preSelected = ArrayList<String>()
                        val selected = ArrayList<String>()
                        val builder5 = AlertDialog.Builder(reportFragment4.requireActivity(), R.style.AlertDialogTheme)
                        builder5.setCancelable(true)
                        builder5.setTitle(reportFragment4.resources.getString(R.string.buttonAccount))
                        builder5.setMultiChoiceItems(accounts, null,
                            MultiChoiceListener(preSelected, accountList, selected, 3))
                        builder5.setPositiveButton(reportFragment4.resources.getString(R.string.ok),
                            ChoiceClickListener(5, reportFragment4, selected))
                        builder5.setNegativeButton(reportFragment4.resources.getString(R.string.cancel),
                            DialogDismissListener(13))
                        builder5.create().show()
                        return true
                    }
                    R.id.filter -> {
                        val builder2 = AlertDialog.Builder(reportFragment4.requireContext(), R.style.AlertDialogTheme)
                        builder2.setItems(arrayOf(
                            reportFragment4.resources.getString(R.string.expense_report_title),
                            reportFragment4.resources.getString(R.string.expense_category)
                        ), ActionDialogListener2(reportFragment4, 7))
                        builder2.create().show()
                        return true
                    }
                    else -> return false
                }
            }
            5 -> {
                // Has no filter branch, so a filter id from another resource returns false here.
                val summaryFragment = fragment as SummaryFragment
                when (menuItem.itemId) {
                    R.id.date_range_picker -> {
                        val v = summaryFragment.layoutInflater.inflate(R.layout.date_range_layout, null)
                        val bottomSheetDialog = BottomSheetDialog(summaryFragment.requireContext(), R.style.BottomSheetDialogTheme)
                        bottomSheetDialog.setContentView(v)
                        bottomSheetDialog.setCancelable(true)
                        val calendar = Calendar.getInstance()
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH)
                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        val format = DecimalFormat("00")
                        format.roundingMode = RoundingMode.DOWN
                        val sb = StringBuilder()
                        // Same full-day start string as the report kinds: "<year>-MM-dd 00:00:00".
                        sb.append(format.format(year.toDouble())).append("-").append(format.format((month + 1).toDouble())).append("-").append(format.format(day.toDouble())).append(" ").append(format.format(0.0)).append(":").append(format.format(0.0)).append(":").append(format.format(0.0))
                        summaryFragment.startDate = sb.toString()
                        val sb2 = StringBuilder()
                        // Same end string: "<year>-MM-dd 23:59:59".
                        sb2.append(format.format(year.toDouble())).append("-").append(format.format((month + 1).toDouble())).append("-").append(format.format(day.toDouble())).append(" ").append(format.format(23.0)).append(":").append(format.format(59.0)).append(":").append(format.format(59.0))
                        summaryFragment.endDate = sb2.toString()
                        val startDate = CurrencyFormatter.formatDate(summaryFragment.requireContext(), summaryFragment.startDate)
                        val endDate = CurrencyFormatter.formatDate(summaryFragment.requireContext(), summaryFragment.endDate)
                        val startDateText = v.findViewById<TextView>(R.id.startDateText)
                        val endDateText = v.findViewById<TextView>(R.id.endDateText)
                        startDateText.text = startDate
                        endDateText.text = endDate
                        val startDateLayout = v.findViewById<LinearLayout>(R.id.startDate)
                        val endDateLayout = v.findViewById<LinearLayout>(R.id.endDate)
                        // SummaryFragment uses DatePickerClickListener10, with 0 for the start row
                        // and 1 for the end row.
                        startDateLayout.setOnClickListener(DatePickerClickListener10(summaryFragment, format, startDateText, 0))
                        endDateLayout.setOnClickListener(DatePickerClickListener10(summaryFragment, format, endDateText, 1))
                        v.findViewById<Button>(R.id.saveButton).setOnClickListener(
                            DateRangeClickListener3(summaryFragment, bottomSheetDialog, 5)
                        )
                        bottomSheetDialog.show()
                        return true
                    }
                    R.id.date_range -> {
                        val accountViewModel = ViewModelProvider(
                            summaryFragment.viewModelStore,
                            summaryFragment.defaultViewModelProviderFactory,
                            summaryFragment.defaultViewModelCreationExtras
                        )[AccountListViewModel::class.java]
                        val accounts = accountViewModel.getAccountNames().toTypedArray()
                        val accountList = accounts.asList()
                        val preSelected = ArrayList<String>()
                        val selected = ArrayList<String>()
                        val builder6 = AlertDialog.Builder(summaryFragment.requireActivity(), R.style.AlertDialogTheme)
                        builder6.setCancelable(true)
                        builder6.setTitle(summaryFragment.resources.getString(R.string.buttonAccount))
                        builder6.setMultiChoiceItems(accounts, null,
                            MultiChoiceListener(preSelected, accountList, selected, 4))
                        builder6.setPositiveButton(summaryFragment.resources.getString(R.string.ok),
                            ChoiceClickListener(6, summaryFragment, selected))
                        builder6.setNegativeButton(summaryFragment.resources.getString(R.string.cancel),
                            DialogDismissListener(16))
                        builder6.create().show()
                        return true
                    }
                    else -> return false
                }
            }
            6 -> {
                // The three handled ids fall through to the shared return true. Any other id
                // returns false.
                val dashboard = fragment as DashboardFragment
                when (menuItem.itemId) {
                    // drawerLayout must be non-null whenever this item can be selected, because
                    // both drawer actions dereference it with !!.
                    android.R.id.home -> dashboard.drawerLayout!!.openDrawer(8388611)
                    // The notification item opens ReminderActivity, the screen behind the badge
                    // drawn in onPrepareMenu.
                    R.id.notification -> dashboard.startActivity(Intent(dashboard.requireContext(), ReminderActivity::class.java))
                    R.id.mainpage -> dashboard.drawerLayout!!.openDrawer(8388613)
                    else -> return false
                }
                return true
            }
            7 -> {
                val itemId = menuItem.itemId
                // The cast runs before the item id is checked, so kind 7 requires a ReportFragment
                // for every selection.
                val reportFragment = fragment as ReportFragment
                // Opens a titled confirmation dialog. OK goes to ExportChoiceClickListener with
                // code 0, and cancel goes to DialogDismissListener with code 20.
                if (itemId == R.id.action_export) {
                    val builder1 = AlertDialog.Builder(reportFragment.requireActivity(), R.style.AlertDialogTheme)
                    builder1.setTitle(reportFragment.resources.getString(R.string.exportDialogTitle))
                    builder1.setPositiveButton(reportFragment.resources.getString(R.string.ok),
                        ExportChoiceClickListener(reportFragment, 0))
                    builder1.setNegativeButton(reportFragment.resources.getString(R.string.cancel),
                        DialogDismissListener(20))
                    builder1.create().show()
                } else if (itemId == R.id.action_pdf) {
                    // exportType is set to "pdf" before the user picks a report. It stays "pdf"
                    // even if the list dialog is dismissed without a choice.
                    reportFragment.exportType = "pdf"
                    val builder2 = AlertDialog.Builder(reportFragment.requireContext(), R.style.AlertDialogTheme)
                    // The tapped report choice goes to ExportChoiceClickListener with code 1.
                    builder2.setItems(arrayOf(
                        reportFragment.resources.getString(R.string.expense_report_title),
                        reportFragment.resources.getString(R.string.expense_category)
                    ), ExportChoiceClickListener(reportFragment, 1))
                    builder2.create().show()
                } else {
                    return false
                }
                return true
            }
            8 -> {
                // Every handled id reaches the shared return true, including the date-range sheet,
                // which has no return of its own.
                val pdfExport = fragment as PdfExportFragment
                when (menuItem.itemId) {
                    R.id.date_range_picker -> {
                        val dialogView = pdfExport.layoutInflater.inflate(R.layout.date_range_layout, null)
                        val bottomSheetDialog = BottomSheetDialog(pdfExport.requireContext(), R.style.BottomSheetDialogTheme)
                        bottomSheetDialog.setContentView(dialogView)
                        bottomSheetDialog.setCancelable(true)
                        val calendar = Calendar.getInstance()
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH)
                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        val format = DecimalFormat("00")
                        format.roundingMode = RoundingMode.DOWN
                        val sb = StringBuilder()
                        // Builds the same full-day range as the report kinds, stored on
                        // PdfExportFragment.
                        sb.append(format.format(year.toDouble())).append("-").append(format.format((month + 1).toDouble())).append("-").append(format.format(day.toDouble())).append(" ").append(format.format(0.0)).append(":").append(format.format(0.0)).append(":").append(format.format(0.0))
                        pdfExport.startDate = sb.toString()
                        val sb2 = StringBuilder()
                        sb2.append(format.format(year.toDouble())).append("-").append(format.format((month + 1).toDouble())).append("-").append(format.format(day.toDouble())).append(" ").append(format.format(23.0)).append(":").append(format.format(59.0)).append(":").append(format.format(59.0))
                        pdfExport.endDate = sb2.toString()
                        val startDate = CurrencyFormatter.formatDate(pdfExport.requireContext(), pdfExport.startDate)
                        val endDate = CurrencyFormatter.formatDate(pdfExport.requireContext(), pdfExport.endDate)
                        val startDateText = dialogView.findViewById<TextView>(R.id.startDateText)
                        val endDateText = dialogView.findViewById<TextView>(R.id.endDateText)
                        startDateText.text = startDate
                        endDateText.text = endDate
                        val startDateLayout = dialogView.findViewById<LinearLayout>(R.id.startDate)
                        val endDateLayout = dialogView.findViewById<LinearLayout>(R.id.endDate)
                        // ExportDatePickerClickListener is an alias of DatePickerClickListener9.
                        // Rows 0 and 1 are the start and end dates.
                        startDateLayout.setOnClickListener(ExportDatePickerClickListener(pdfExport, format, startDateText, 0))
                        endDateLayout.setOnClickListener(ExportDatePickerClickListener(pdfExport, format, endDateText, 1))
                        dialogView.findViewById<Button>(R.id.saveButton).setOnClickListener(
                            DateRangeClickListener3(pdfExport, bottomSheetDialog, 6)
                        )
                        bottomSheetDialog.show()
                    }
                    R.id.action_credit -> {
                        // Credit and debit are exclusive: each option sets its own flag to 1 and
                        // the other to 0. Both also clear currentQuery before loadData reloads the
                        // list.
                        pdfExport.creditFlag = 1
                        pdfExport.debitFlag = 0
                        pdfExport.currentQuery = null
                        pdfExport.loadData()
                    }
                    R.id.action_debit -> {
                        pdfExport.creditFlag = 0
                        pdfExport.debitFlag = 1
                        pdfExport.currentQuery = null
                        pdfExport.loadData()
                    }
                    R.id.action_date_ascending -> {
                        // The sort choice is stored as a plain string key, and loadData is called
                        // again to apply it.
                        pdfExport.sortOrder = "date_ascending"
                        pdfExport.loadData()
                    }
                    R.id.action_date_descending -> {
                        pdfExport.sortOrder = "date_descending"
                        pdfExport.loadData()
                    }
                    R.id.action_pdf -> {
                        // Storage permission is only needed before Android 10
                        if (Build.VERSION.SDK_INT >= 29) {
                            pdfExport.exportPdf()
                        } else if (ContextCompat.checkSelfPermission(pdfExport.requireContext(),
                                "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                            pdfExport.exportPdf()
                        } else {
                            val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE")
                            pdfExport.permissionLauncher.launch(permissions)
                        }
                    }
                    else -> return false
                }
                return true
            }
            9 -> {
                // For ExportReportFragment, the export item opens a confirmation dialog, with OK
                // handled by ExportDialogListener code 0 and cancel by DialogDismissListener code
                // 26.
                if (menuItem.itemId == R.id.action_export) {
                    val exportFragment = fragment as ExportReportFragment
                    val builder = AlertDialog.Builder(exportFragment.requireActivity(), R.style.AlertDialogTheme)
                    builder.setTitle(exportFragment.resources.getString(R.string.export_title))
                    builder.setPositiveButton(exportFragment.resources.getString(R.string.ok),
                        ExportDialogListener(exportFragment, 0))
                    builder.setNegativeButton(exportFragment.resources.getString(R.string.cancel),
                        ActionDialogListener(26))
                    builder.create().show()
                    return true
                }
                if (menuItem.itemId == R.id.action_pdf) {
                    val exportFragment = fragment as ExportReportFragment
                    // exportType is set to "pdf" before the report list appears, so it keeps that
                    // value even if no choice is made.
                    exportFragment.exportType = "pdf"
                    val builder2 = AlertDialog.Builder(exportFragment.requireActivity(), R.style.AlertDialogTheme)
                    builder2.setItems(arrayOf(
                        exportFragment.resources.getString(R.string.expense_report_title),
                        exportFragment.resources.getString(R.string.expense_category)
                    ), ExportDialogListener(exportFragment, 1))
                    builder2.create().show()
                    return true
                }
                return false
            }
            else -> {
                // Any kind outside 0 to 9, negative values included, is treated as
                // ExportDialogFragment. The cast runs before the item id is checked.
                val itemId = menuItem.itemId
                val exportDialogFragment = fragment as ExportDialogFragment
                if (itemId == R.id.action_export) {
                    val b2 = AlertDialog.Builder(exportDialogFragment.requireActivity(), R.style.AlertDialogTheme)
                    b2.setTitle(exportDialogFragment.resources.getString(R.string.export_confirm))
                    // OK goes to ExportChoiceListener with code 0, and cancel goes to
                    // DismissClickListener with code 1.
                    b2.setPositiveButton(exportDialogFragment.resources.getString(R.string.ok),
                        ExportChoiceListener(exportDialogFragment, 0))
                    b2.setNegativeButton(exportDialogFragment.resources.getString(R.string.cancel),
                        DismissClickListener(1))
                    b2.create().show()
                    return true
                }
                if (itemId == R.id.action_pdf) {
                    // As in kinds 7 and 9, exportType is set to "pdf" before the report choice,
                    // which is handled by ExportChoiceListener with code 1.
                    exportDialogFragment.exportType = "pdf"
                    val b3 = AlertDialog.Builder(exportDialogFragment.requireActivity(), R.style.AlertDialogTheme)
                    b3.setItems(arrayOf(
                        exportDialogFragment.resources.getString(R.string.expense_report_title),
                        exportDialogFragment.resources.getString(R.string.expense_category)
                    ), ExportChoiceListener(exportDialogFragment, 1))
                    b3.create().show()
                    return true
                }
                return false
            }
        }
    }

    /**
     * Left empty, so closing the menu changes no state held here or on the fragment.
     */
    override fun onMenuClosed(menu: Menu) {
    }

}
