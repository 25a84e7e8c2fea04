/*
 * Holds one transaction row bound through FiveTextBinding, whose root view becomes itemView. The
 * constructor attaches a ViewClickListener built with this holder and code 7, so taps on the row
 * reach that listener.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FiveTextBinding;

/**
 * ViewHolder for transaction items using ViewBinding.
 */
public final class EntryViewHolder2 extends RecyclerView.ViewHolder {
   public final TransactionAdapter2 owner;
   public final FiveTextBinding binding;

   public EntryViewHolder2(TransactionAdapter2 owner, FiveTextBinding binding) {
      super(binding.getRoot());
      this.owner = owner;
      this.binding = binding;
      this.itemView.setOnClickListener(new ViewClickListener(this, 7));
   }
}
