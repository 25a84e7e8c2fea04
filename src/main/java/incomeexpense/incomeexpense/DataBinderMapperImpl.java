/*
 * Maps a layout resource id and an inflated root view to the ViewDataBinding class for that
 * layout. A static SparseIntArray turns each of 36 layout ids into a local constant from 1 to 36.
 * getDataBinder switches on that constant, checks the root view's tag against the one string
 * expected for the layout, and constructs the matching binding; it throws when the tag is missing
 * or differs. Layout ids not in the map yield null, so the data binding runtime can try the
 * base-adapters mapper listed by collectDependencies. The multi-view overload and the tag and BR
 * lookups return null or 0.
 */
package incomeexpense.incomeexpense;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.StringHelper;

import app.ui.binding.SettingsBinding;
import app.ui.binding.RecyclerScreenBinding;
import app.ui.binding.EditorBinding;
import app.ui.binding.DetailBinding;
import app.ui.binding.EditFormBinding;
import app.ui.binding.DashboardBinding;
import app.ui.binding.DetailCardBinding;
import app.ui.binding.TitleRowBinding;
import app.ui.binding.SummaryCardBinding;
import app.ui.binding.TotalsBinding;
import app.ui.binding.ItemDetailsBinding;
import app.ui.binding.PercentRowBinding;
import app.ui.binding.TransactionCardBinding;
import app.ui.binding.DashboardBinding2;
import app.ui.binding.DashboardBinding3;
import app.ui.binding.AccountListBinding;
import app.ui.binding.ChartsBinding;
import app.ui.binding.CoordinatorFabBinding;
import app.ui.binding.SettingsBinding2;
import app.ui.binding.ProfileFormBindingImpl;
import app.ui.binding.HomeScreenBindingImpl;
import app.ui.binding.PriceItemBindingImpl;
import app.ui.binding.DialogBindingImpl;
import app.ui.binding.CheckItemBindingImpl;
import app.ui.binding.EditFormBindingImpl;
import app.ui.binding.IconItemBindingImpl;
import app.ui.binding.PriceSummaryBindingImpl;
import app.ui.binding.ScrollFormBinding;
import app.ui.binding.DetailTextBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.DrawerScreenBinding;
import app.ui.binding.LocationStatsBinding;
import app.ui.binding.RecyclerScreenBinding2;
import app.ui.binding.ItemCardBinding;
import binding.PaymentMethodTransactionBinding;
import binding.RecyclerBinBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run from 1 to 36 with no gaps. 0 is left unused because SparseIntArray.get returns
     * 0 for a missing key, which getDataBinder takes as a layout this mapper doesn't handle.
     */
    private static final int LAYOUT_ACTIVITYACCOUNTSUMMARY = 1;
    private static final int LAYOUT_ACTIVITYALLACCOUNTTRANSACTION = 2;
    private static final int LAYOUT_ACTIVITYBACKUPRESTORE = 3;
    private static final int LAYOUT_ACTIVITYEDIT = 4;
    private static final int LAYOUT_ACTIVITYEDITNOTEBOOK = 5;
    private static final int LAYOUT_ACTIVITYEDITTRANSFER = 6;
    private static final int LAYOUT_ACTIVITYENTRY = 7;
    private static final int LAYOUT_ACTIVITYMAIN = 8;
    private static final int LAYOUT_ACTIVITYPAYMENTMETHOD = 9;
    private static final int LAYOUT_ACTIVITYPAYMENTMETHODTRANSACTION = 10;
    private static final int LAYOUT_ACTIVITYRECYCLERBIN = 11;
    private static final int LAYOUT_ACTIVITYSETTINGS = 12;
    private static final int LAYOUT_ACTIVITYSUBCATEGORY = 13;
    private static final int LAYOUT_ACTIVITYSUMMARY = 14;
    private static final int LAYOUT_ACTIVITYTRANSACTION = 15;
    private static final int LAYOUT_ACTIVITYTRANSFER = 16;
    private static final int LAYOUT_ACTIVITYTRENDS = 17;
    private static final int LAYOUT_ALLACCOUNTSTRANSSINGLE = 18;
    private static final int LAYOUT_ALLREMINDERITEM = 19;
    private static final int LAYOUT_BUDGETSINGLE = 20;
    private static final int LAYOUT_CALENDARSINGLE = 21;
    private static final int LAYOUT_CALENDARTRANSSINGLE = 22;
    private static final int LAYOUT_CHARTDETAILSSINGLE = 23;
    private static final int LAYOUT_ENTRYITEM = 24;
    private static final int LAYOUT_FRAGMENTCALENDAR = 25;
    private static final int LAYOUT_FRAGMENTMAIN = 26;
    private static final int LAYOUT_FRAGMENTMONTHLYBUDGET = 27;
    private static final int LAYOUT_FRAGMENTNOTES = 28;
    private static final int LAYOUT_NAMETRANSSINGLE = 29;
    private static final int LAYOUT_NOTEBOOKSINGLE = 30;
    private static final int LAYOUT_PAYMENTMETHODSINGLE = 31;
    private static final int LAYOUT_PAYMENTMETHODSUMMARYSINGLE = 32;
    private static final int LAYOUT_RECENTTRANSSINGLE = 33;
    private static final int LAYOUT_SUBCATEGORYSINGLE = 34;
    private static final int LAYOUT_SUMMARYSINGLE = 35;
    private static final int LAYOUT_TODAYREMINDERITEM = 36;

    /**
     * Keys are layout resource ids and values are the local ids above; the capacity of 36 matches
     * the 36 entries put below, and each key and each value appears once.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(36);

    static {
        // Filled once when the class initializes, before any getDataBinder call can read the map;
        // each put pairs a layout resource id with its local id.
        layoutIdMap.put(2131558428, LAYOUT_ACTIVITYACCOUNTSUMMARY);
        layoutIdMap.put(2131558430, LAYOUT_ACTIVITYALLACCOUNTTRANSACTION);
        layoutIdMap.put(2131558431, LAYOUT_ACTIVITYBACKUPRESTORE);
        layoutIdMap.put(2131558437, LAYOUT_ACTIVITYEDIT);
        layoutIdMap.put(2131558438, LAYOUT_ACTIVITYEDITNOTEBOOK);
        layoutIdMap.put(2131558439, LAYOUT_ACTIVITYEDITTRANSFER);
        layoutIdMap.put(2131558440, LAYOUT_ACTIVITYENTRY);
        layoutIdMap.put(2131558442, LAYOUT_ACTIVITYMAIN);
        layoutIdMap.put(2131558443, LAYOUT_ACTIVITYPAYMENTMETHOD);
        layoutIdMap.put(2131558445, LAYOUT_ACTIVITYPAYMENTMETHODTRANSACTION);
        layoutIdMap.put(2131558448, LAYOUT_ACTIVITYRECYCLERBIN);
        layoutIdMap.put(2131558451, LAYOUT_ACTIVITYSETTINGS);
        layoutIdMap.put(2131558453, LAYOUT_ACTIVITYSUBCATEGORY);
        layoutIdMap.put(2131558454, LAYOUT_ACTIVITYSUMMARY);
        layoutIdMap.put(2131558455, LAYOUT_ACTIVITYTRANSACTION);
        layoutIdMap.put(2131558456, LAYOUT_ACTIVITYTRANSFER);
        layoutIdMap.put(2131558457, LAYOUT_ACTIVITYTRENDS);
        layoutIdMap.put(2131558463, LAYOUT_ALLACCOUNTSTRANSSINGLE);
        layoutIdMap.put(2131558464, LAYOUT_ALLREMINDERITEM);
        layoutIdMap.put(2131558469, LAYOUT_BUDGETSINGLE);
        layoutIdMap.put(2131558470, LAYOUT_CALENDARSINGLE);
        layoutIdMap.put(2131558472, LAYOUT_CALENDARTRANSSINGLE);
        layoutIdMap.put(2131558476, LAYOUT_CHARTDETAILSSINGLE);
        layoutIdMap.put(2131558503, LAYOUT_ENTRYITEM);
        layoutIdMap.put(2131558506, LAYOUT_FRAGMENTCALENDAR);
        layoutIdMap.put(2131558511, LAYOUT_FRAGMENTMAIN);
        layoutIdMap.put(2131558512, LAYOUT_FRAGMENTMONTHLYBUDGET);
        layoutIdMap.put(2131558513, LAYOUT_FRAGMENTNOTES);
        layoutIdMap.put(2131558619, LAYOUT_NAMETRANSSINGLE);
        layoutIdMap.put(2131558621, LAYOUT_NOTEBOOKSINGLE);
        layoutIdMap.put(2131558638, LAYOUT_PAYMENTMETHODSINGLE);
        layoutIdMap.put(2131558639, LAYOUT_PAYMENTMETHODSUMMARYSINGLE);
        layoutIdMap.put(2131558641, LAYOUT_RECENTTRANSSINGLE);
        layoutIdMap.put(2131558653, LAYOUT_SUBCATEGORYSINGLE);
        layoutIdMap.put(2131558655, LAYOUT_SUMMARYSINGLE);
        layoutIdMap.put(2131558658, LAYOUT_TODAYREMINDERITEM);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Returns the data binding library's base-adapters mapper as this module's only
        // dependency, so the runtime consults it for layouts this class doesn't map.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Traced: layout id 2131558454 gives 14, case LAYOUT_ACTIVITYSUMMARY, which needs the tag
        // layout/activity_summary_0 and returns an EditorBinding. An id not in the map, such as
        // the one CategoryChart passes to setContentView, gives 0 and skips to the final return
        // null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout whose root view carries no tag fails here before any case is tried,
            // with a RuntimeException rather than the IllegalArgumentException used for a wrong
            // tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Cases appear in the order of the constants, 1 through 36, each exactly once. Every
            // case either returns a binding or throws, so control never falls from one case into
            // the next.
            switch(localizedLayoutId) {
                // Matching uses equals on the whole string, so a tag with another suffix, such as
                // layout/activity_account_summary_1, throws instead of being accepted.
                case  LAYOUT_ACTIVITYACCOUNTSUMMARY: {
                    if ("layout/activity_account_summary_0".equals(tag)) {
                        return new DashboardBinding2(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_account_summary is invalid. Received: "));
                }
                // DashboardBinding, DashboardBinding2 and DashboardBinding3 go to activity_trends,
                // activity_account_summary and this layout; the numbered suffixes don't follow the
                // order of the cases.
                case  LAYOUT_ACTIVITYALLACCOUNTTRANSACTION: {
                    if ("layout/activity_all_account_transaction_0".equals(tag)) {
                        return new DashboardBinding3(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_all_account_transaction is invalid. Received: "));
                }
                // SettingsBinding2 serves this layout, while the unnumbered SettingsBinding serves
                // activity_settings further down.
                case  LAYOUT_ACTIVITYBACKUPRESTORE: {
                    if ("layout/activity_back_up_restore_0".equals(tag)) {
                        return new SettingsBinding2(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_back_up_restore is invalid. Received: "));
                }
                // Binding class names don't come from layout names: activity_edit pairs with
                // ProfileFormBindingImpl, and this switch is where that pairing is recorded.
                case  LAYOUT_ACTIVITYEDIT: {
                    if ("layout/activity_edit_0".equals(tag)) {
                        return new ProfileFormBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_edit is invalid. Received: "));
                }
                // The exception message is built from the received tag and a fixed prefix that
                // names the layout, so a mismatch report shows both.
                case  LAYOUT_ACTIVITYEDITNOTEBOOK: {
                    if ("layout/activity_edit_note_book_0".equals(tag)) {
                        return new DialogBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_edit_note_book is invalid. Received: "));
                }
                // EditFormBindingImpl goes to activity_edit_transfer, while EditFormBinding
                // without the suffix goes to activity_transfer.
                case  LAYOUT_ACTIVITYEDITTRANSFER: {
                    if ("layout/activity_edit_transfer_0".equals(tag)) {
                        return new EditFormBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_edit_transfer is invalid. Received: "));
                }
                // A view that reaches this case by layout id but carries another layout's tag
                // still throws, because the tag is checked only against this case's string.
                case  LAYOUT_ACTIVITYENTRY: {
                    if ("layout/activity_entry_0".equals(tag)) {
                        return new ScrollFormBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_entry is invalid. Received: "));
                }
                // Layout id 2131558442 arrives here as local id 8.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new DrawerScreenBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_main is invalid. Received: "));
                }
                // Layout id 2131558443 arrives here as local id 9; RecyclerScreenBinding2 here,
                // RecyclerScreenBinding for activity_subcategory.
                case  LAYOUT_ACTIVITYPAYMENTMETHOD: {
                    if ("layout/activity_payment_method_0".equals(tag)) {
                        return new RecyclerScreenBinding2(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_payment_method is invalid. Received: "));
                }
                // This binding and RecyclerBinBinding in the next case come from the binding
                // package; every other case builds a class from app.ui.binding.
                case  LAYOUT_ACTIVITYPAYMENTMETHODTRANSACTION: {
                    if ("layout/activity_payment_method_transaction_0".equals(tag)) {
                        return new PaymentMethodTransactionBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_payment_method_transaction is invalid. Received: "));
                }
                // Layout id 2131558448 arrives here as local id 11.
                case  LAYOUT_ACTIVITYRECYCLERBIN: {
                    if ("layout/activity_recycler_bin_0".equals(tag)) {
                        return new RecyclerBinBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_recycler_bin is invalid. Received: "));
                }
                // Layout id 2131558451 arrives here as local id 12.
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new SettingsBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_settings is invalid. Received: "));
                }
                // RecyclerScreenBinding serves this layout; RecyclerScreenBinding2 serves
                // activity_payment_method above.
                case  LAYOUT_ACTIVITYSUBCATEGORY: {
                    if ("layout/activity_subcategory_0".equals(tag)) {
                        return new RecyclerScreenBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_subcategory is invalid. Received: "));
                }
                case  LAYOUT_ACTIVITYSUMMARY: {
                    if ("layout/activity_summary_0".equals(tag)) {
                        return new EditorBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_summary is invalid. Received: "));
                }
                // Layout id 2131558455 arrives here as local id 15.
                case  LAYOUT_ACTIVITYTRANSACTION: {
                    if ("layout/activity_transaction_0".equals(tag)) {
                        return new DetailBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_transaction is invalid. Received: "));
                }
                // Layout id 2131558456 arrives here as local id 16.
                case  LAYOUT_ACTIVITYTRANSFER: {
                    if ("layout/activity_transfer_0".equals(tag)) {
                        return new EditFormBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_transfer is invalid. Received: "));
                }
                // Layout id 2131558457 arrives here as local id 17, the last of the activity
                // layouts.
                case  LAYOUT_ACTIVITYTRENDS: {
                    if ("layout/activity_trends_0".equals(tag)) {
                        return new DashboardBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for activity_trends is invalid. Received: "));
                }
                case  LAYOUT_ALLACCOUNTSTRANSSINGLE: {
                    if ("layout/all_accounts_trans_single_0".equals(tag)) {
                        return new DetailCardBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for all_accounts_trans_single is invalid. Received: "));
                }
                // Layout id 2131558464 arrives here as local id 19.
                case  LAYOUT_ALLREMINDERITEM: {
                    if ("layout/all_reminder_item_0".equals(tag)) {
                        return new TitleRowBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for all_reminder_item is invalid. Received: "));
                }
                // Layout id 2131558469 arrives here as local id 20.
                case  LAYOUT_BUDGETSINGLE: {
                    if ("layout/budget_single_0".equals(tag)) {
                        return new SummaryCardBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for budget_single is invalid. Received: "));
                }
                // Layout id 2131558470 arrives here as local id 21.
                case  LAYOUT_CALENDARSINGLE: {
                    if ("layout/calendar_single_0".equals(tag)) {
                        return new TotalsBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for calendar_single is invalid. Received: "));
                }
                // Layout id 2131558472 arrives here as local id 22.
                case  LAYOUT_CALENDARTRANSSINGLE: {
                    if ("layout/calendar_trans_single_0".equals(tag)) {
                        return new ItemDetailsBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for calendar_trans_single is invalid. Received: "));
                }
                // Layout id 2131558476 arrives here as local id 23.
                case  LAYOUT_CHARTDETAILSSINGLE: {
                    if ("layout/chart_details_single_0".equals(tag)) {
                        return new PercentRowBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for chart_details_single is invalid. Received: "));
                }
                // Layout id 2131558503 arrives here as local id 24.
                case  LAYOUT_ENTRYITEM: {
                    if ("layout/entry_item_0".equals(tag)) {
                        return new TransactionCardBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for entry_item is invalid. Received: "));
                }
                // Layout id 2131558506 arrives here as local id 25.
                case  LAYOUT_FRAGMENTCALENDAR: {
                    if ("layout/fragment_calendar_0".equals(tag)) {
                        return new AccountListBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for fragment_calendar is invalid. Received: "));
                }
                // Layout id 2131558511 arrives here as local id 26.
                case  LAYOUT_FRAGMENTMAIN: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new ChartsBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for fragment_main is invalid. Received: "));
                }
                // Layout id 2131558512 arrives here as local id 27.
                case  LAYOUT_FRAGMENTMONTHLYBUDGET: {
                    if ("layout/fragment_monthly_budget_0".equals(tag)) {
                        return new CoordinatorFabBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for fragment_monthly_budget is invalid. Received: "));
                }
                // Unlike every other case, this one builds its binding in place: it maps 17 views
                // with the root at index 0, casts them, and passes fourteen of them with the root
                // view to the HomeScreenBindingImpl constructor.
                case  LAYOUT_FRAGMENTNOTES: {
                    if ("layout/fragment_notes_0".equals(tag)) {
                        // The array has 17 slots, indices 0 to 16; each index read below must hold
                        // a view of the type it is cast to, or the cast throws ClassCastException.
                        Object[] bindings = HomeScreenBindingImpl.mapBindings(view, 17, HomeScreenBindingImpl.VIEW_INDEX_BY_ID);
                        TextView text2 = (TextView) bindings[2];
                        TextView text13 = (TextView) bindings[13];
                        TextView text3 = (TextView) bindings[3];
                        FloatingActionButton fab = (FloatingActionButton) bindings[16];
                        TextView text5 = (TextView) bindings[5];
                        ImageButton button10 = (ImageButton) bindings[10];
                        // Index 0 is cast to CoordinatorLayout, so this layout's root must be one.
                        CoordinatorLayout root = (CoordinatorLayout) bindings[0];
                        TextView text14 = (TextView) bindings[14];
                        LinearLayout row7 = (LinearLayout) bindings[7];
                        TextView text9 = (TextView) bindings[9];
                        ImageButton button8 = (ImageButton) bindings[8];
                        RecyclerView recyclerView = (RecyclerView) bindings[11];
                        LinearLayout row1 = (LinearLayout) bindings[1];
                        LinearLayout row12 = (LinearLayout) bindings[12];
                        TextView text15 = (TextView) bindings[15];
                        TextView text4 = (TextView) bindings[4];
                        TextView text6 = (TextView) bindings[6];
                        // Argument order is the constructor's, not index order: text2, text13,
                        // text3, fab and so on. Swapping two TextViews here compiles but binds the
                        // wrong views.
                        HomeScreenBindingImpl notesBinding = new HomeScreenBindingImpl(view, text2, text13, text3, fab, text5,
                                button10, root, text14, text9, button8, recyclerView, text15, text4, text6);
                        // Sets every bit of dirtyFlags before the tag and view setup; the
                        // synchronized block below then narrows the flags to bit 0.
                        notesBinding.dirtyFlags = -1L;
                        notesBinding.rootLayout.setTag(null);
                        // Stores the binding under a keyed tag, which is separate from the plain
                        // tag read by getTag at the top, so the two don't overwrite each other.
                        view.setTag(2131362107, notesBinding);
                        // mark everything dirty before the first rebind
                        synchronized (notesBinding) {
                            notesBinding.dirtyFlags = 1L;
                        }
                        // Called last, once the binding is stored on the view and its flags are
                        // set.
                        notesBinding.invalidateAll();
                        return notesBinding;
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for fragment_notes is invalid. Received: "));
                }
                // PriceItemBindingImpl goes to name_trans_single, and PriceSummaryBindingImpl goes
                // to payment_method_summary_single further down.
                case  LAYOUT_NAMETRANSSINGLE: {
                    if ("layout/name_trans_single_0".equals(tag)) {
                        return new PriceItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for name_trans_single is invalid. Received: "));
                }
                // Layout id 2131558621 arrives here as local id 30.
                case  LAYOUT_NOTEBOOKSINGLE: {
                    if ("layout/notebook_single_0".equals(tag)) {
                        return new CheckItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for notebook_single is invalid. Received: "));
                }
                // Layout id 2131558638 arrives here as local id 31.
                case  LAYOUT_PAYMENTMETHODSINGLE: {
                    if ("layout/payment_method_single_0".equals(tag)) {
                        return new IconItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for payment_method_single is invalid. Received: "));
                }
                // Layout id 2131558639 arrives here as local id 32.
                case  LAYOUT_PAYMENTMETHODSUMMARYSINGLE: {
                    if ("layout/payment_method_summary_single_0".equals(tag)) {
                        return new PriceSummaryBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for payment_method_summary_single is invalid. Received: "));
                }
                // Layout id 2131558641 arrives here as local id 33.
                case  LAYOUT_RECENTTRANSSINGLE: {
                    if ("layout/recent_trans_single_0".equals(tag)) {
                        return new DetailTextBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for recent_trans_single is invalid. Received: "));
                }
                // Layout id 2131558653 arrives here as local id 34.
                case  LAYOUT_SUBCATEGORYSINGLE: {
                    if ("layout/subcategory_single_0".equals(tag)) {
                        return new SingleTextBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for subcategory_single is invalid. Received: "));
                }
                // Layout id 2131558655 arrives here as local id 35.
                case  LAYOUT_SUMMARYSINGLE: {
                    if ("layout/summary_single_0".equals(tag)) {
                        return new LocationStatsBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for summary_single is invalid. Received: "));
                }
                // Last case, local id 36, from layout id 2131558658. A new layout needs a constant
                // above 36, a put in the static block and a case here; a mapped id without a case
                // passes the tag check and then returns null.
                case  LAYOUT_TODAYREMINDERITEM: {
                    if ("layout/today_reminder_item_0".equals(tag)) {
                        return new ItemCardBinding(view);
                    }
                    throw new IllegalArgumentException(StringHelper.buildMessage(tag, "The tag for today_reminder_item is invalid. Received: "));
                }
            }
        }
        // With the current map, reached only for ids absent from layoutIdMap, so the runtime can
        // try the mapper from collectDependencies.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the map lookup, so views[0] is only read when at
        // least one view exists.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // For a mapped layout the first view must carry a tag, or this throws; with a tag, the
        // method still returns null, since no case here builds a binding from several root views.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * No screen binds a view by its tag alone (DataBindingUtil.bind(View)), so no tag names a
     * layout id here.
     */
    @Override
    public final int getLayoutId(String tag) {
        return 0;
    }

    /**
     * The bindings keep their variables in public fields that callers set directly; there are no
     * BR ids to name.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }
}
