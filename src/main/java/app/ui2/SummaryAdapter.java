/*
 * Serves four kinds of summary rows from one adapter; the constructor picks the kind once and
 * stores it in viewType, and the view type RecyclerView passes to onCreateViewHolder is not used.
 * Kinds 0, 1 and 2 keep a LayoutInflater in source and read their rows from items, which setItems
 * or submitList fills. Kind 3 keeps its row list in source. getItemCount, onCreateViewHolder and
 * onBindViewHolder all switch on viewType, so each kind's holder class and row class must agree
 * across the three.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.ColorCompat;
import androidx.databinding.DataBindingUtil;
import app.common.DateFormatUtils;
import app.currency.CurrencyFormatter;
import app.text.TextBuilder;
import app.text.TextAppender;
import app.ui.binding.LocationStatsBinding;
import app.ui.binding.PriceItemBindingImpl;

import incomeexpense.incomeexpense.AccountSummaryActivity;
import incomeexpense.incomeexpense.SummaryActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class SummaryAdapter extends RecyclerView.Adapter {
   /**
    * Row list for kinds 0 to 2, held as Object and cast to List where read; null means no rows.
    */
   public Object items;
   public final int viewType;
   /**
    * A LayoutInflater for kinds 0 to 2, or the ArrayList of TransactionItem rows for kind 3.
    */
   public final Object source;

   /**
    * Java picks the most specific overload for the argument's static type, so an
    * AccountSummaryActivity or SummaryActivity gets kind 0 or 2, while any other Context gets kind
    * 1.
    */
   public SummaryAdapter(Context context) {
      this.viewType = 1;
      this.source = LayoutInflater.from(context);
   }

   public SummaryAdapter(AccountSummaryActivity activity) {
      this.viewType = 0;
      this.source = LayoutInflater.from(activity);
   }

   public SummaryAdapter(SummaryActivity activity) {
      this.viewType = 2;
      this.source = LayoutInflater.from(activity);
   }

   public SummaryAdapter(ArrayList source) {
      this.viewType = 3;
      this.source = source;
   }

   /**
    * Kind 2: binds a CategoryTotal2 and colours latitudeView by the sign of its distance, one
    * colour above zero and another below; at exactly zero no colour is set.
    */
   private void bindAccountItem(RecyclerView.ViewHolder holder, int position) {
      ItemViewHolder viewHolder = (ItemViewHolder)holder;
      List items = (List)this.items;
      if(items != null) {
         CategoryTotal2 total = (CategoryTotal2)items.get(position);
         LocationStatsBinding binding = viewHolder.binding;
         binding.mLocation = total;
         synchronized(binding) {
            binding.mDirtyFlags |= 1L;
         }
         binding.notifyChange();
         binding.executePendingBindings();
         Context context = viewHolder.binding.nameView.getContext();
         double amount = total.distance;
         if(amount > 0.0D) {
            viewHolder.binding.latitudeView.setTextColor(ColorCompat.getColor(context, 2131099799));
            return;
         }

         if(amount < 0.0D) {
            viewHolder.binding.latitudeView.setTextColor(ColorCompat.getColor(context, 2131100714));
            return;
         }
      }

   }

   /** The account summary hands its rows over under this name. */
   public void submitList(List items) {
      setItems(items);
   }

   public void setItems(List items) {
      this.items = items;
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      switch(this.viewType) {
      case 0: {
         List items = (List)this.items;
         return items != null?items.size():0;
      }
      case 1: {
         List items = (List)this.items;
         return items != null?items.size():0;
      }
      case 2: {
         List items = (List)this.items;
         return items != null?items.size():0;
      }
      default:
         // Kind 3 counts the list given to the constructor; items plays no part.
         return ((ArrayList)this.source).size();
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch(this.viewType) {
      case 0: {
         SummaryViewHolder summaryHolder = (SummaryViewHolder)holder;
         List items = (List)this.items;
         if(items != null) {
            Coordinate summary = (Coordinate)items.get(position);
            if(summary != null) {
               // Kind 0 uses latitude as income and longitude as expense; their difference gives
               // the balance text and its colour, with a third colour for exactly zero.
               double income = summary.latitude;
               double expense = summary.longitude;
               double difference = income - expense;
               Context context = summaryHolder.periodView.getContext();
               TextView balanceView = summaryHolder.balanceView;
               if(difference > 0.0D) {
                  balanceView.setTextColor(ColorCompat.getColor(context, 2131099799));
               } else if(difference < 0.0D) {
                  balanceView.setTextColor(ColorCompat.getColor(context, 2131100714));
               } else {
                  balanceView.setTextColor(ColorCompat.getColor(context, 2131100732));
               }

               String incomeText = CurrencyFormatter.format(income, context);
               String expenseText = CurrencyFormatter.format(expense, context);
               String differenceText = CurrencyFormatter.format(difference, context);
               Date date = new Date(summary.timestamp);
               // The "summaryPeriod" preference, default "All", picks the label: "Yearly" shows
               // abbreviated month and year, "All" shows only the year, and any other value shows
               // the day via DateFormatUtils.formatDisplayDate from a yyyy-MM-dd string.
               String period = context.getSharedPreferences("summaryPeriod", 0).getString("summaryPeriod", "All");
               String periodText;
               if(period.equals("Yearly")) {
                  periodText = (new SimpleDateFormat("MMM yyyy", Locale.getDefault())).format(date);
               } else if(period.equals("All")) {
                  periodText = (new SimpleDateFormat("yyyy", Locale.getDefault())).format(date);
               } else {
                  periodText = DateFormatUtils.formatDisplayDate(context, (new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).format(date));
               }

               summaryHolder.periodView.setText(periodText);
               summaryHolder.incomeView.setText(incomeText);
               summaryHolder.expenseView.setText(expenseText);
               balanceView.setText(differenceText);
            }
         }
         return;
      }
      case 1: {
         ItemViewHolder4 itemHolder = (ItemViewHolder4)holder;
         List items = (List)this.items;
         if(items != null) {
            NamedAmount2 namedAmount = (NamedAmount2)items.get(position);
            PriceItemBindingImpl binding = itemHolder.item;
            // Kind 1 only pushes the NamedAmount2 into the binding and leaves all display to the
            // layout's bindings.
            binding.item = namedAmount;
            synchronized(binding) {
               binding.dirtyFlags |= 1L;
            }
            binding.notifyChange();
            binding.executePendingBindings();
         }
         return;
      }
      case 2:
         this.bindAccountItem(holder, position);
         return;
      default: {
         TransactionViewHolder3 itemHolder = (TransactionViewHolder3)holder;
         TransactionItem item = (TransactionItem)((ArrayList)this.source).get(position);
         itemHolder.titleView.setText(item.title);
         Context context = itemHolder.titleView.getContext();
         // The kind 3 subtitle reads category, space, time, " @ ", account, " = ", amount; account
         // and category go through a context-based conversion first.
         String account = androidx.datastore.preferences.protobuf.o0_2.u(item.account, context);
         String amount = CurrencyFormatter.format(item.amount, context);
         StringBuilder builder = TextBuilder.startBuilder(androidx.datastore.preferences.protobuf.o0_2.t(item.category, context), " ");
         TextAppender.appendParts(builder, item.time, " @ ", account, " = ");
         String subtitle = builder.append(amount).toString();
         itemHolder.subtitleView.setText(subtitle);
         // Each bind sets a new listener on the delete button, replacing the one left from the row
         // the holder showed before.
         ActionClickListener listener = new ActionClickListener(0, this, itemHolder);
         itemHolder.deleteButton.setOnClickListener(listener);
         return;
      }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      switch(this.viewType) {
      case 0: {
         // Kinds 0 and 3 look up their views by id and keep them in the holder, while kinds 1 and
         // 2 keep the data-binding object for onBindViewHolder.
         View view = ((LayoutInflater)this.source).inflate(2131558654, parent, false);
         SummaryViewHolder summaryHolder = new SummaryViewHolder(view);
         summaryHolder.periodView = (TextView)view.findViewById(2131362108);
         summaryHolder.incomeView = (TextView)view.findViewById(2131362274);
         summaryHolder.expenseView = (TextView)view.findViewById(2131362189);
         summaryHolder.balanceView = (TextView)view.findViewById(2131362737);
         return summaryHolder;
      }
      case 1: {
         PriceItemBindingImpl binding = (PriceItemBindingImpl)DataBindingUtil.inflate((LayoutInflater)this.source, 2131558619, parent, false);
         ItemViewHolder4 itemHolder = new ItemViewHolder4(binding.getRoot());
         itemHolder.item = binding;
         return itemHolder;
      }
      case 2: {
         LocationStatsBinding binding = (LocationStatsBinding)DataBindingUtil.inflate((LayoutInflater)this.source, 2131558655, parent, false);
         ItemViewHolder itemHolder = new ItemViewHolder(binding.getRoot());
         itemHolder.binding = binding;
         return itemHolder;
      }
      default: {
         // Kind 3 has no stored inflater and takes one from the parent's context.
         View view = LayoutInflater.from(parent.getContext()).inflate(2131558498, parent, false);
         TransactionViewHolder3 itemHolder = new TransactionViewHolder3(view);
         itemHolder.titleView = (TextView)view.findViewById(2131362852);
         itemHolder.subtitleView = (TextView)view.findViewById(2131362851);
         itemHolder.deleteButton = (ImageButton)view.findViewById(2131362028);
         return itemHolder;
      }
      }
   }
}
