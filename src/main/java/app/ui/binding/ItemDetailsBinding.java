/*
 * Shows one EntryRecord as a detail row: its income and expense amounts, its notes and its
 * category. executeBindings snapshots and clears the dirty flags, then reads the record, using
 * zeros and nulls when there is none. It formats only the amounts that are non-zero and writes
 * each text. The notes view is also hidden when its trimmed text is empty. Bits above 0x3 are set
 * only within one pass, to record which side of each test was taken.
 */
package app.ui.binding;

import app.ui2.EntryRecord;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import format.CurrencyFormatter;

public final class ItemDetailsBinding extends BaseItemBinding {
    public static final SparseIntArray sViewsWithIds;

    public ItemDetailsBinding(View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ItemDetailsBinding(View root, Object[] tags) {
        // The argument order decides the mapping: slot 5 becomes mFirstText, 2 becomes
        // mSecondText, 1 becomes mThirdText, 4 becomes mFourthText and 3 becomes mFifthText.
        // executeBindings fills the last four with income, expense, notes and category; mFirstText
        // is not written here.
        super(root, (TextView) tags[5], (TextView) tags[2],
              (TextView) tags[1], (TextView) tags[4],
              (TextView) tags[3]);
        this.mDirtyFlags = -1L;
        mSecondText.setTag((Object) null);
        mThirdText.setTag((Object) null);
        LinearLayout layout = (LinearLayout) tags[0];
        layout.setTag((Object) null);
        mFourthText.setTag((Object) null);
        mFifthText.setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        View root = getRoot();
        long mask;
        String category;
        String currencyAmount;
        boolean isIncome;
        boolean hasExpense;
        String bindMemo;
        int visibility;
        double incomeAmount;
        double expenseAmount;
        synchronized (this) {
            mask = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EntryRecord record = mItem;
        if ((mask & 3) != 0) {
            if (record != null) {
                bindMemo = record.notes;
                incomeAmount = record.income;
                expenseAmount = record.expense;
                category = record.category;
            } else {
                category = null;
                bindMemo = null;
                incomeAmount = 0;
                expenseAmount = 0;
            }
            // The memo is shown as is; only its trimmed form decides visibility
            String trimmedMemo = bindMemo != null ? bindMemo.trim() : null;
            // A zero amount counts as absent. Negative amounts count as present and are formatted.
            isIncome = incomeAmount != 0;
            hasExpense = expenseAmount != 0;
            if ((mask & 3) != 0) {
                // 0x20 marks a non-zero income, and 0x80 below marks a non-zero expense. Only
                // these two bits gate the currency formatting further down.
                mask |= isIncome ? 0x20L : 0x10L;
            }
            if ((mask & 3) != 0) {
                mask |= hasExpense ? 0x80L : 0x40L;
            }
            boolean hideMemo = TextUtils.isEmpty(trimmedMemo);
            if ((mask & 3) != 0) {
                mask |= hideMemo ? 0x8L : 0x4L;
            }
            visibility = hideMemo ? View.GONE : View.VISIBLE;
        } else {
            category = null;
            isIncome = false;
            hasExpense = false;
            bindMemo = null;
            // The value 0 equals View.VISIBLE. It is never applied, because the write block below
            // needs the same low bits.
            visibility = 0;
            incomeAmount = 0;
            expenseAmount = 0;
        }
        // Example: an income of 0 and an expense of 25.0 set 0x10 and 0x80, so only the expense is
        // formatted and mSecondText receives null.
        currencyAmount = (mask & 0x20L) != 0
                ? CurrencyFormatter.format(incomeAmount, root.getContext())
                : null;
        String expenseText = (mask & 0x80L) != 0
                ? CurrencyFormatter.format(expenseAmount, root.getContext())
                : null;
        // When neither low bit was set, both texts are forced to null, but the write below is
        // skipped in that case too.
        if ((mask & 0x3L) != 0) {
            if (!isIncome) {
                currencyAmount = null;
            }
            if (!hasExpense) {
                expenseText = null;
            }
        } else {
            currencyAmount = null;
            expenseText = null;
        }
        if ((mask & 0x3L) != 0) {
            CurrencyFormatter.bindText(mSecondText, currencyAmount);
            CurrencyFormatter.bindText(mThirdText, expenseText);
            CurrencyFormatter.bindText(mFourthText, bindMemo);
            mFourthText.setVisibility(visibility);
            CurrencyFormatter.bindText(mFifthText, category);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362056, 5);
    }

    public long mDirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
