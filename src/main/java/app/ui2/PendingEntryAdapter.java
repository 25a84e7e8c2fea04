/*
 * Shows a list of EntryRecord rows, each through a data-binding item view made in
 * onCreateViewHolder. A null entries list gives zero rows and makes binding do nothing. Each bind
 * pushes the record into the binding, then sets text colours and the title by hand.
 */
package app.ui2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.ColorCompat;
import app.databinding.BindingInflater;
import app.ui.binding.BaseItemBinding;
import app.ui.binding.ItemDetailsBinding;

import java.util.Arrays;
import java.util.List;

public final class PendingEntryAdapter extends RecyclerView.Adapter {
   public ItemClickListener listener;
   public List<EntryRecord> entries;
   public final String[] excludedCategories = TransferLabels.transferNames;
   public final LayoutInflater inflater;

   public PendingEntryAdapter(Context context) {
      this.inflater = LayoutInflater.from(context);
   }

   @Override
   public int getItemCount() {
      List<EntryRecord> entries = this.entries;
      return entries != null?entries.size():0;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PendingEntryViewHolder viewHolder = (PendingEntryViewHolder)holder;
      List<EntryRecord> entries = this.entries;
      if(entries != null) {
         EntryRecord record = (EntryRecord)entries.get(position);
         ItemDetailsBinding binding = (ItemDetailsBinding)viewHolder.binding;
         binding.mItem = record;
         // Setting the dirty bit and calling executePendingBindings applies the bound values right
         // away, before the manual colour and title changes below.
         synchronized(binding) {
            binding.mDirtyFlags |= 1L;
         }
         binding.notifyChange();
         binding.executePendingBindings();
         Context context = viewHolder.binding.fourthText.getContext();
         String category = record.category;
         String note = record.notes;
         // Categories in TransferLabels.transferNames give both texts the same colour; any other
         // category gets a different colour for each text.
         if(Arrays.asList(this.excludedCategories).contains(category)) {
            viewHolder.binding.thirdText.setTextColor(ColorCompat.getColor(context, 2131099690));
            viewHolder.binding.secondText.setTextColor(ColorCompat.getColor(context, 2131099690));
         } else {
            viewHolder.binding.thirdText.setTextColor(ColorCompat.getColor(context, 2131099799));
            viewHolder.binding.secondText.setTextColor(ColorCompat.getColor(context, 2131100714));
         }

         String title;
         // Example: category "Food" with note "lunch" is joined with a newline between them; a
         // null or empty note leaves just "Food".
         if(note != null && !TextUtils.isEmpty(note)) {
            title = AppUtils.joinWithSeparator(category, "\n", note);
         } else {
            title = category;
         }

         viewHolder.binding.firstText.setText(title);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      BaseItemBinding binding = (BaseItemBinding)BindingInflater.inflate(parent, this.inflater, 2131558472);
      return new PendingEntryViewHolder(this, binding);
   }
}
