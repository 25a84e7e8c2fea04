/*
 * Shows an account's transactions as data-bound cards, each with an optional running balance.
 * updateData, or either of its two aliases, sets the list, a sort-order string and a balance
 * together and redraws everything; onBindViewHolder reads all three. Two preferences, "showTime"
 * and "balanceAfterTrans", both defaulting to 1, decide whether each card shows its time and its
 * balance.
 */
package app.ui2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.ColorCompat;
import androidx.databinding.DataBindingUtil;
import app.dispatch.DispatchListener;
import app.currency.CurrencyFormatter;
import app.ui.binding.TransactionCardBinding;
import app.ui.binding.BackupLoader;
import app.util.AppUtils;

import incomeexpense.incomeexpense.TransactionActivity;

import java.util.Arrays;
import java.util.List;

public final class TransactionAdapter extends RecyclerView.Adapter {
   public DispatchListener entryRepository;
   /** Row taps and long presses go to the list screen through this listener. */
   public ItemClickListener itemClickListener;
   public List<EntryRecord> transactions;
   /**
    * Holds the sort order given to updateData; onBindViewHolder calls equals on it, so it must be
    * set before a card binds while balances are shown.
    */
   public String accountName;
   /**
    * In descending order this is the balance after the top row; otherwise it is the balance before
    * the first row.
    */
   public double balance;
   public final String[] excludedCategories = TransferLabels.transferNames;
   public final LayoutInflater inflater;

   public TransactionAdapter(TransactionActivity activity) {
      this.inflater = LayoutInflater.from(activity);
   }

   @Override
   public int getItemCount() {
      List<EntryRecord> transactions = this.transactions;
      return transactions != null?transactions.size():0;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      TransactionCardHolder viewHolder = (TransactionCardHolder)holder;
      List<EntryRecord> transactions = this.transactions;
      if(transactions != null) {
         EntryRecord record = (EntryRecord)transactions.get(position);
         TransactionCardBinding card = (TransactionCardBinding)viewHolder.binding;
         card.item = record;
         synchronized(card) {
            card.mDirtyFlags |= 1L;
         }
         card.notifyChange();
         card.executePendingBindings();
         Context context = viewHolder.binding.categoryView.getContext();
         String label = record.bill;
         // Hiding the label first resets a recycled card; it is shown again only when the record
         // has a bill value.
         viewHolder.binding.labelView.setVisibility(8);
         if(label != null) {
            viewHolder.binding.labelView.setVisibility(0);
         }

         if(context.getSharedPreferences("showTime", 0).getInt("showTime", 1) == 1) {
            viewHolder.binding.timeView.setVisibility(0);
         } else {
            viewHolder.binding.timeView.setVisibility(8);
         }

         String category = record.category;
         String note = record.subcategory;
         if(Arrays.asList(this.excludedCategories).contains(category)) {
            viewHolder.binding.categoryView.setTextColor(ColorCompat.getColor(context, 2131099690));
            viewHolder.binding.amountView.setTextColor(ColorCompat.getColor(context, 2131099690));
         } else {
            viewHolder.binding.categoryView.setTextColor(ColorCompat.getColor(context, 2131099799));
            viewHolder.binding.amountView.setTextColor(ColorCompat.getColor(context, 2131100714));
         }

         String title;
         if(note != null && !TextUtils.isEmpty(note)) {
            title = AppUtils.joinWithSeparator(category, "\n", note);
         } else {
            title = category;
         }

         viewHolder.binding.titleView.setText(title);
         String iconName = record.icon;
         if(iconName != null) {
            // The icon name becomes a resource id; a zero id leaves whatever image the view
            // already held.
            int iconId = com.bumptech.glide.c_2.o(iconName);
            if(iconId != 0) {
               viewHolder.binding.iconView.setImageResource(iconId);
            }
         }

         if(context.getSharedPreferences("balanceAfterTrans", 0).getInt("balanceAfterTrans", 1) == 1) {
            viewHolder.binding.balanceView.setVisibility(0);
            // running balance after this transaction, counted from the start of the list
            boolean descending = this.accountName.equals("date_descending");
            double runningBalance = 0.0D;
            int index = 0;
            // Descending: the top row shows balance, and each lower row subtracts the net (income
            // minus expense) of every row above it. Example: balance 100 with nets +20 and -5
            // gives 100, then 80.
            if(descending) {
               List<EntryRecord> list = this.transactions;
               if(list != null && !list.isEmpty() && position >= 0 && position < this.transactions.size()) {
                  if(position == 0) {
                     runningBalance = this.balance;
                  } else {
                     runningBalance = this.balance;

                     for(; index < position; ++index) {
                        EntryRecord previous = (EntryRecord)this.transactions.get(index);
                        runningBalance -= previous.income - previous.expense;
                     }
                  }
               }
            } else {
               // Ascending: each row adds the nets of all rows up to and including itself to the
               // opening balance. Example: balance 50 with nets +20 and -5 gives 70, then 65. Each
               // bind sums from the top, so the cost grows with position.
               double startBalance = this.balance;
               List<EntryRecord> list = this.transactions;
               if(list != null && !list.isEmpty()) {
                  runningBalance = startBalance;

                  for(; index <= position; ++index) {
                     EntryRecord previous = (EntryRecord)this.transactions.get(index);
                     runningBalance += previous.income - previous.expense;
                  }
               }
            }

            String balanceText = context.getResources().getString(2131951621) + " " + CurrencyFormatter.format(runningBalance, context);
            viewHolder.binding.balanceView.setText(balanceText);
         } else {
            viewHolder.binding.balanceView.setVisibility(8);
         }

         return;
      }

      // Reached only when transactions is null, so the balance view is hidden.
      viewHolder.binding.balanceView.setVisibility(8);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      BackupLoader binding = (BackupLoader)DataBindingUtil.inflate(this.inflater, 2131558503, parent, false);
      return new TransactionCardHolder(this, binding);
   }

   /**
    * Sets all three values at once and redraws the whole list, because each row's running balance
    * depends on the rows before it and on the balance.
    */
   public void updateData(List<EntryRecord> transactions, String accountName, double balance) {
      this.transactions = transactions;
      this.accountName = accountName;
      this.balance = balance;
      this.notifyDataSetChanged();
   }
   /** The list observers hand rows over by this name: rows, sort order, opening balance. */
   public void submitEntries(List<EntryRecord> transactions, String sortOrder, double balance) {
      updateData(transactions, sortOrder, balance);
   }

   /**
    * Same as submitEntries: hands straight to updateData.
    */
   public void setEntries(List<EntryRecord> transactions, String sortOrder, double balance) {
      updateData(transactions, sortOrder, balance);
   }
}
