/*
 * Fills each list row with an ExpenseRecord's label and category icon. Row views are reused
 * through a RowViewHolder3 kept as the view's tag, so the view lookups run once per inflated row.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class ListItemAdapter extends ArrayAdapter {
   /**
    * Not set by the constructor; it must be assigned before getView builds its first row.
    */
   public LayoutInflater inflater;

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      RowViewHolder3 holder;
      // A new row is inflated without being attached to the parent; a recycled row reuses its
      // tagged holder.
      if (convertView == null) {
         convertView = this.inflater.inflate(2131558475, parent, false);
         holder = new RowViewHolder3();
         holder.label = (TextView) convertView.findViewById(2131362705);
         holder.icon = (ImageView) convertView.findViewById(2131362704);
         convertView.setTag(holder);
      } else {
         holder = (RowViewHolder3) convertView.getTag();
      }

      ExpenseRecord item = (ExpenseRecord) this.getItem(position);
      String category;
      if (item != null) {
         category = item.category;
      } else {
         category = null;
      }

      // A nonzero icon resource is applied; a zero result or a null category leaves whatever image
      // the recycled row already showed.
      if (category != null) {
         int iconRes = com.bumptech.glide.c_2.o(category);
         if (iconRes != 0) {
            holder.icon.setImageResource(iconRes);
         }
      }

      if (item != null) {
         String label = item.label;
         holder.label.setText(label);
      }

      return convertView;
   }

   public ListItemAdapter(Context context, int resource, List items) {
      super(context, resource, items);
   }
}
