package app.ui2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.*;

import incomeexpense.incomeexpense.PaymentMethodActivity;
import incomeexpense.incomeexpense.SubcategoryActivity;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One adapter serves several row kinds, and the kind is fixed when it is built. viewType picks the
 * layout, view holder and bind method for every row, so all rows in one instance share the same
 * kind.
 */
public final class EntryListAdapter extends RecyclerView.Adapter {

    // Selects the row layout, view holder and binding this adapter works with.
    public final int viewType;
    public final LayoutInflater inflater;
    public List items;
    public Object listener;

    /**
     * All three branches do the same thing. This is the only constructor that can set kinds 1, 3,
     * 6 or any value other than 0, 2, 4, 5 and 7. Items stay null, so the list shows no rows until
     * setItems is called.
     */
    public EntryListAdapter(android.content.Context context, int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 3: {
                this.inflater = LayoutInflater.from(context);
                break;
            }
            case 6: {
                this.inflater = LayoutInflater.from(context);
                break;
            }
            default: {
                this.inflater = LayoutInflater.from(context);
                break;
            }
        }
    }

    /**
     * Kind 4: each element must be a CategoryTotal, as bindValue expects.
     */
    public EntryListAdapter(android.content.Context context, List items) {
        this.viewType = 4;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Kind 0: transaction rows. Items start null.
     */
    public EntryListAdapter(FragmentActivity activity) {
        this.viewType = 0;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Kind 2: each element must be a ReportRow, or bindCategory fails on its cast.
     */
    public EntryListAdapter(FragmentActivity activity, ArrayList arrayList) {
        this.viewType = 2;
        this.inflater = LayoutInflater.from(activity);
        this.items = arrayList;
    }

    /**
     * Kind 5: the elements are LabelItem, bound by bindGroup.
     */
    public EntryListAdapter(PaymentMethodActivity activity) {
        this.viewType = 5;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Kind 7 falls to the default branches, which use the single-text layout with QueryParams
     * elements.
     */
    public EntryListAdapter(SubcategoryActivity activity) {
        this.viewType = 7;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * A null list binds nothing. The icon changes only when iconName is non-null and the lookup
     * returns a nonzero resource id. The colour view's background must be a GradientDrawable, or
     * the cast throws ClassCastException.
     */
    private void bindCategory(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        ArrayList<ReportRow> arrayList = (ArrayList) items;
        if (arrayList == null) {
            return;
        }
        ReportRow item = arrayList.get(position);
        PercentRowBinding binding = (PercentRowBinding) categoryHolder.binding;
        binding.item = item;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.F();
        binding.U();
        categoryHolder.binding.labelView.getContext();
        String iconName = item.iconName;
        if (iconName != null) {
            int imageResourceName = com.bumptech.glide.c_2.o(iconName);
            if (imageResourceName != 0) {
                categoryHolder.binding.iconView.setImageResource(imageResourceName);
            }
        }
        ((GradientDrawable) categoryHolder.binding.colorView.getBackground()).setColor(item.color);
    }

    /**
     * Casts to LabelItem, so this call only works on lists of that type. Throws
     * NullPointerException while items is null.
     */
    public LabelItem itemAt(int i) {
        return getItem(i);
    }

    public LabelItem getItem(int i) {
        LabelItem labelItem = (LabelItem) items.get(i);
        return labelItem;
    }

    @Override
    public final int getItemCount() {
        // Every kind counts rows the same way, and a null list counts as zero rows.
        switch (viewType) {
            case 0: {
                int count = this.items != null ? this.items.size() : 0;
                return count;
            }
            case 1: {
                int count = this.items != null ? this.items.size() : 0;
                return count;
            }
            case 2: {
                int count = this.items != null ? this.items.size() : 0;
                return count;
            }
            case 3: {
                int count = this.items != null ? this.items.size() : 0;
                return count;
            }
            case 4: {
                int count = this.items != null ? this.items.size() : 0;
                return count;
            }
            case 5: {
                int count = this.items != null ? this.items.size() : 0;
                return count;
            }
            case 6: {
                int count = this.items != null ? this.items.size() : 0;
                return count;
            }
            default: {
                int count = this.items != null ? this.items.size() : 0;
                return count;
            }
        }
    }

    /**
     * Keeps the caller's list by reference and redraws every row. If the caller changes that list
     * later, the adapter must be notified again.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This switch must map each kind to the same holder class that onCreateViewHolder creates,
        // or the holder cast in the bind method throws.
        switch (viewType) {
            case 0:
                bindTransaction(holder, position);
                return;
            case 1:
                bindDay(holder, position);
                return;
            case 2:
                bindCategory(holder, position);
                return;
            case 3:
                bindCheck(holder, position);
                return;
            case 4:
                bindValue(holder, position);
                return;
            case 5:
                bindGroup(holder, position);
                return;
            case 6:
                bindDated(holder, position);
                return;
            default: {
                ItemViewHolder7 textHolder = (ItemViewHolder7) holder;
                List items = this.items;
                if (items == null) {
                    break;
                }
                EntrySource item = (EntrySource) items.get(position);
                SingleTextBinding binding = textHolder.binding;
                binding.mItem = item;
                synchronized (binding) {
                    binding.mDirtyFlags |= 1L;
                }
                binding.notifyChange();
                binding.executePendingBindings();
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not the parameter. getItemViewType is not overridden, so every
        // row uses the layout chosen at construction.
        switch (this.viewType) {
            case 0: {
                BaseTitleRowBinding binding = (BaseTitleRowBinding) V.AppInflater.inflate(parent, inflater, 2131558464);
                return new ItemViewHolder3(this, binding);
            }
            case 1: {
                TotalsBinding binding = (TotalsBinding) V.AppInflater.inflate(parent, inflater, 2131558470);
                return new ItemViewHolder8(this, binding);
            }
            case 2: {
                ItemBinding binding = (ItemBinding) V.AppInflater.inflate(parent, inflater, 2131558476);
                return new CategoryViewHolder(this, binding);
            }
            case 3: {
                AbstractCheckItemBinding binding = (AbstractCheckItemBinding) V.AppInflater.inflate(parent, inflater, 2131558621);
                return new ItemViewHolder6(this, binding);
            }
            case 4: {
                PriceSummaryBindingImpl binding = (PriceSummaryBindingImpl) V.AppInflater.inflate(parent, inflater, 2131558639);
                return new RowViewHolder(this, binding);
            }
            case 5: {
                AbstractIconItemBinding binding = (AbstractIconItemBinding) V.AppInflater.inflate(parent, inflater, 2131558638);
                return new GroupViewHolder(this, binding);
            }
            case 6: {
                DatedRowBinding binding = (DatedRowBinding) V.AppInflater.inflate(parent, inflater, 2131558658);
                return new EntryViewHolder3(this, binding);
            }
            default: {
                SingleTextBinding binding = (SingleTextBinding) V.AppInflater.inflate(parent, inflater, 2131558653);
                return new ItemViewHolder7(this, binding);
            }
        }
    }


    private void bindValue(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        RowViewHolder rowHolder = (RowViewHolder) holder;
        List<CategoryTotal> list = this.items;
        if (list == null) {
            return;
        }
        CategoryTotal item = list.get(position);
        PriceSummaryBindingImpl binding = rowHolder.priceSummaryBinding;
        binding.amount = item;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.executePendingBindings();
    }

    private void bindGroup(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        List<LabelItem> list = this.items;
        if (list == null) {
            return;
        }
        LabelItem item = list.get(position);
        IconItemBindingImpl binding = (IconItemBindingImpl) groupHolder.binding;
        binding.item = item;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.executePendingBindings();
    }

    /**
     * The check box is set in both directions because holders are recycled. Only the exact label
     * "completed" checks it, and label must not be null.
     */
    private void bindCheck(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder6 checkHolder = (ItemViewHolder6) holder;
        List<LabeledTime> list = this.items;
        if (list == null) {
            return;
        }
        LabeledTime item = list.get(position);
        CheckItemBindingImpl binding = (CheckItemBindingImpl) checkHolder.binding;
        binding.item = item;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.executePendingBindings();
        Context context = checkHolder.binding.subtitleView.getContext();
        if (item.label.equals("completed")) {
            checkHolder.binding.checkBox.setChecked(true);
        } else {
            checkHolder.binding.checkBox.setChecked(false);
        }
    }

    /**
     * A timestamp of 0 means no date, and the title keeps whatever the binding set. Otherwise the
     * title shows only the day of the month, for example "5" or "21".
     */
    private void bindDay(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder8 dayHolder = (ItemViewHolder8) holder;
        ArrayList<Coordinate> list = (ArrayList) items;
        if (list == null) {
            return;
        }
        Coordinate item = list.get(position);
        TotalsBinding binding = (TotalsBinding) dayHolder.binding;
        binding.mData = item;
        synchronized (binding) {
            binding.mDirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.executePendingBindings();
        long timestamp = item.timestamp;
        if (timestamp == 0L) {
            return;
        }
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        if (A0.TextFormatHelper.isDefaultLanguage("hh")) {
            // This changes the default locale for the whole process, not just this row. The day
            // string below is formatted with the new default.
            Locale.setDefault(new Locale("en"));
        }
        Date date = new Date(timestamp);
        String format = new java.text.SimpleDateFormat("d", Locale.getDefault()).format(date);
        dayHolder.binding.mTitle.setText(format);
    }

    /**
     * The label tests run in order and the first match wins. A label containing more than one of
     * the strings takes the earlier branch, and any other label gets the weekday branch. label
     * must not be null.
     */
    private void bindTransaction(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder3 transactionHolder = (ItemViewHolder3) holder;
        List<EntryRecord> entries = this.items;
        if (entries == null) {
            return;
        }
        EntryRecord entry = entries.get(position);
        TitleRowBinding binding = (TitleRowBinding) transactionHolder.binding;
        binding.item = entry;
        synchronized (binding) {
            binding.mDirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.executePendingBindings();
        Context context = transactionHolder.binding.amountView.getContext();
        long date = entry.reminder;
        Date entryDate = new Date(date);
        double incomeAmount = entry.income;
        double expenseAmount = entry.expense;
        String amountStr;
        // A nonzero income always wins. Otherwise the expense amount and its colour are used, even
        // when it is zero.
        if (incomeAmount != 0.0) {
            amountStr = A4.CurrencyFormatter.formatAmount(incomeAmount, context);
            int color = E.ResourceCompat.getColor(context, 2131099799);
            transactionHolder.binding.amountView.setTextColor(color);
        } else {
            amountStr = A4.CurrencyFormatter.formatAmount(expenseAmount, context);
            int color = E.ResourceCompat.getColor(context, 2131100714);
            transactionHolder.binding.amountView.setTextColor(color);
        }
        transactionHolder.binding.amountView.setText(amountStr);
        String note = entry.bill;
        // The note view is hidden first because recycled holders may still show it from an earlier
        // row. It is shown only when note is non-null.
        transactionHolder.binding.noteView.setVisibility(View.GONE);
        if (note != null) {
            transactionHolder.binding.noteView.setVisibility(View.VISIBLE);
        }
        String payee = entry.category;
        String memo = entry.subcategory;
        // The title is payee alone when memo is null or empty, otherwise payee, a newline, then
        // memo.
        String payeeAndMemo = (memo == null || TextUtils.isEmpty(memo)) ? payee : AppUtils.concat(payee, "\n", memo);
        transactionHolder.binding.titleView.setText(payeeAndMemo);
        String label = entry.reminderInterval;
        if (label.contains(context.getResources().getString(2131952267))) {
            int color = E.ResourceCompat.getColor(context, 2131100737);
            transactionHolder.binding.backgroundView.setBackgroundColor(color);
            String entryDateStr = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(entryDate);
            String dayDetails = B0.CommonUtils.describeDate(context, entryDateStr);
            String today = context.getResources().getString(2131952267);
            String todayWithDetails = today + ", " + dayDetails;
            transactionHolder.binding.dateView.setText(todayWithDetails);
        } else if (label.contains(context.getResources().getString(2131951838))) {
            int color = E.ResourceCompat.getColor(context, 2131099736);
            transactionHolder.binding.backgroundView.setBackgroundColor(color);
            String yesterday = context.getResources().getString(2131951838);

            transactionHolder.binding.dateView.setText(yesterday);
        } else if (label.contains(context.getResources().getString(2131952156))) {
            int color = E.ResourceCompat.getColor(context, 2131099800);
            transactionHolder.binding.backgroundView.setBackgroundColor(color);
            String dayStr = new java.text.SimpleDateFormat("dd", Locale.getDefault()).format(entryDate);
            String tomorrow = context.getResources().getString(2131952156);
            String tomorrowWithDay = tomorrow + ", " + dayStr;
            transactionHolder.binding.dateView.setText(tomorrowWithDay);
        } else if (label.contains(context.getResources().getString(2131952468))) {
            int color = E.ResourceCompat.getColor(context, 2131100704);
            transactionHolder.binding.backgroundView.setBackgroundColor(color);
            String dateStr = new java.text.SimpleDateFormat("dd MMM", Locale.getDefault()).format(entryDate);
            String dateTitle = context.getResources().getString(2131952468);
            String dateWithDate = dateTitle + ", " + dateStr;
            transactionHolder.binding.dateView.setText(dateWithDate);
        } else {
            int color = E.ResourceCompat.getColor(context, 2131099808);
            transactionHolder.binding.backgroundView.setBackgroundColor(color);
            String dayStr = new java.text.SimpleDateFormat("EE", Locale.getDefault()).format(entryDate);
            String thisWeek = context.getResources().getString(2131952465);
            String weekWithDay = thisWeek + ", " + dayStr;
            transactionHolder.binding.dateView.setText(weekWithDay);
        }
    }

    /**
     * Same layout rules as bindTransaction. In addition, the today badge takes the place of the
     * date text when dueTime falls on the current local date. The label text is still built from
     * time, not dueTime.
     */
    private void bindDated(RecyclerView.ViewHolder holder, int position) {
        EntryViewHolder3 entryViewHolder = (EntryViewHolder3) holder;
        List<EntryRecord> list = this.items;
        if (list == null) {
            return;
        }
        EntryRecord item = list.get(position);
        ItemCardBinding binding = (ItemCardBinding) entryViewHolder.binding;
        binding.item = item;
        synchronized (binding) {
            binding.mDirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.executePendingBindings();

        String dateStr = item.reminderInterval;
        Context context = entryViewHolder.binding.amountView.getContext();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long timestamp = item.reminder;
        Date date = new Date(timestamp);
        long dueTimestamp = item.date;
        Date dueDate = new Date(dueTimestamp);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to match the "MM" output of
        // SimpleDateFormat.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The "00" pattern pads month and day to two digits, so month 3 and day 5 become "03" and
        // "05". The built string must match the "yyyy-MM-dd" text of dueDate for the comparison to
        // succeed.
        DecimalFormat df = new DecimalFormat("00");
        df.setRoundingMode(RoundingMode.DOWN);
        StringBuilder formattedDate = new StringBuilder();
        A0.TextFormatHelper.appendFormattedWithSuffix(year, df, formattedDate, "-");
        A0.TextFormatHelper.appendFormattedWithSuffix(month, df, formattedDate, "-");
        String todayStr = A0.TextFormatHelper.formatDoubleToString(day, df, formattedDate);

        if (simpleDateFormat.format(dueDate).equals(todayStr)) {
            entryViewHolder.binding.todayBadge.setVisibility(View.VISIBLE);
            entryViewHolder.binding.dateText.setVisibility(View.GONE);
        } else {
            entryViewHolder.binding.todayBadge.setVisibility(View.GONE);
            entryViewHolder.binding.dateText.setVisibility(View.VISIBLE);
        }

        double incomeAmount = item.income;
        double expenseAmount = item.expense;
        String amountStr;
        if (incomeAmount != 0.0) {
            amountStr = A4.CurrencyFormatter.formatAmount(incomeAmount, context);
            int color = E.ResourceCompat.getColor(context, 2131099799);
            entryViewHolder.binding.amountView.setTextColor(color);
        } else {
            amountStr = A4.CurrencyFormatter.formatAmount(expenseAmount, context);
            int color = E.ResourceCompat.getColor(context, 2131100714);
            entryViewHolder.binding.amountView.setTextColor(color);
        }
        entryViewHolder.binding.amountView.setText(amountStr);

        String note = item.bill;
        entryViewHolder.binding.noteView.setVisibility(View.GONE);
        if (note != null) {
            entryViewHolder.binding.noteView.setVisibility(View.VISIBLE);
        }

        String title = item.category;
        String memo = item.subcategory;
        if (memo != null && !TextUtils.isEmpty(memo)) {

            title = AppUtils.concat(title, "\n", memo);
        }
        entryViewHolder.binding.titleView.setText(title);

        if (dateStr.contains(context.getResources().getString(2131952267))) {
            int color = E.ResourceCompat.getColor(context, 2131100737);
            entryViewHolder.binding.backgroundView.setBackgroundColor(color);

            String dateFormatted = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
            String dayName = B0.CommonUtils.describeDate(context, dateFormatted);
            String newDateStr = context.getResources().getString(2131952267);
            newDateStr = newDateStr + ", " + dayName;
            entryViewHolder.binding.labelView.setText(newDateStr);
        } else if (dateStr.contains(context.getResources().getString(2131951838))) {
            int color = E.ResourceCompat.getColor(context, 2131099736);
            entryViewHolder.binding.backgroundView.setBackgroundColor(color);

            String newDateStr = context.getResources().getString(2131951838);
            entryViewHolder.binding.labelView.setText(newDateStr);
        } else if (dateStr.contains(context.getResources().getString(2131952156))) {
            int color = E.ResourceCompat.getColor(context, 2131099800);
            entryViewHolder.binding.backgroundView.setBackgroundColor(color);

            String dayMonth = new SimpleDateFormat("dd", Locale.getDefault()).format(date);
            String newDateStr = context.getResources().getString(2131952156);
            newDateStr = newDateStr + ", " + dayMonth;
            entryViewHolder.binding.labelView.setText(newDateStr);
        } else if (dateStr.contains(context.getResources().getString(2131952468))) {
            int color = E.ResourceCompat.getColor(context, 2131100704);
            entryViewHolder.binding.backgroundView.setBackgroundColor(color);

            String dayMonth = new SimpleDateFormat("dd MMM", Locale.getDefault()).format(date);
            String newDateStr = context.getResources().getString(2131952468);
            newDateStr = newDateStr + ", " + dayMonth;
            entryViewHolder.binding.labelView.setText(newDateStr);
        } else {
            int color = E.ResourceCompat.getColor(context, 2131099808);
            entryViewHolder.binding.backgroundView.setBackgroundColor(color);

            String dayName = new SimpleDateFormat("EE", Locale.getDefault()).format(date);
            String newDateStr = context.getResources().getString(2131952465);
            newDateStr = newDateStr + ", " + dayName;
            entryViewHolder.binding.labelView.setText(newDateStr);
        }
    }

}
