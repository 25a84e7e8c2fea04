/*
 * Binds one transaction card from the EntryRecord held in item. executeBindings formats the
 * record's date, time, income and expense, hides the note when it is blank, and writes each text
 * through CurrencyFormatter.bindText. Besides bit 2, which marks the item as changed, the flags
 * word gets bits recorded during the pass: 4 and 8 for a present or empty note, and 16 and 64 for
 * a zero income or expense.
 */
package app.ui.binding;

import app.ui2.EntryRecord;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.cardview.widget.CardView;

import app.db.query.CurrencyFormatter;
import app.common.DateFormatUtils;

public final class TransactionCardBinding extends BackupLoader {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(2131362269, 7);
      sViewsWithIds.put(2131362262, 8);
      sViewsWithIds.put(2131362056, 9);
      sViewsWithIds.put(2131361982, 10);
      sViewsWithIds.put(2131361989, 11);
   }

   public TransactionCardBinding(View view) {
      // 12 slots: 0 to 6 for the card and its bound views, 7 to 11 from the id table.
      this(view, mapBindings(null, view, 12, null, sViewsWithIds));
   }

   private TransactionCardBinding(View view, Object[] bindings) {
      super(view, (FrameLayout) bindings[7], (ImageView) bindings[11], (ImageView) bindings[8], (TextView) bindings[10],
            (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[1],
            (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6]);
      this.dateView.setTag(null);
      this.creditView.setTag(null);
      this.debitView.setTag(null);
      ((CardView) bindings[0]).setTag(null);
      this.noteView.setTag(null);
      this.descriptionView.setTag(null);
      this.timeView.setTag(null);
      setRootTag(view);
      synchronized(this) {
         // Only bit 2 is set, which the mask 3 in executeBindings catches, so the first pass fills
         // every view.
         this.mDirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // Reading and clearing under one lock means a later invalidation sets fresh bits for the
         // next pass.
         this.mDirtyFlags = 0L;
      }

      EntryRecord item = this.item;
      // Nonzero when bit 1 or 2 is set; the constructor and invalidateAll set 2, so both lead to a
      // full rebind.
      long itemDirty = dirtyFlags & 3L;
      boolean hasCredit = false;
      boolean hasDebit = false;
      int noteVisibility = 0;
      String note = null;
      String description = null;
      String date = null;
      String time = null;
      double credit = 0.0D;
      double debit = 0.0D;
      if (itemDirty != 0L) {
         long timestamp = 0L;
         // A null item leaves the texts null, both amounts 0 and the timestamp 0, so both amount
         // views are cleared, the note is hidden, and the date and time are formatted from 0.
         if (item != null) {
            note = item.notes;
            credit = item.income;
            timestamp = item.date;
            debit = item.expense;
            description = item.category;
         }

         // The trimmed note only decides visibility; the note view below receives the untrimmed
         // text.
         String trimmedNote = note != null ? note.trim() : null;
         hasCredit = credit != 0.0D;
         date = DateFormatUtils.formatDate(getRoot().getContext(), timestamp);
         time = CurrencyFormatter.formatTime(getRoot().getContext(), timestamp);
         hasDebit = debit != 0.0D;

         // 0x20 / 0x80 mark a non-zero credit / debit amount
         dirtyFlags |= hasCredit ? 32L : 16L;
         dirtyFlags |= hasDebit ? 128L : 64L;

         boolean emptyNote = TextUtils.isEmpty(trimmedNote);
         dirtyFlags |= emptyNote ? 8L : 4L;
         if (emptyNote) {
            // View.GONE
            noteVisibility = 8;
         }
      }

      // For income 1500.0 and expense 0.0, bit 32 is set and creditText is formatted, while bit 64
      // is set and debitText stays null, so the debit view is cleared.
      String creditText = (dirtyFlags & 32L) != 0L ? CurrencyFormatter.format(credit, getRoot().getContext()) : null;
      String debitText = (dirtyFlags & 128L) != 0L ? CurrencyFormatter.format(debit, getRoot().getContext()) : null;

      if (itemDirty != 0L) {
         if (!hasCredit) {
            creditText = null;
         }

         if (!hasDebit) {
            debitText = null;
         }

         CurrencyFormatter.bindText(this.dateView, date);
         CurrencyFormatter.bindText(this.creditView, creditText);
         CurrencyFormatter.bindText(this.debitView, debitText);
         CurrencyFormatter.bindText(this.noteView, note);
         // Writing 0 (View.VISIBLE) on every pass shows the note again when the card is rebound
         // with a non-blank note after a blank one.
         this.noteView.setVisibility(noteVisibility);
         CurrencyFormatter.bindText(this.descriptionView, description);
         CurrencyFormatter.bindText(this.timeView, time);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 2L;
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
