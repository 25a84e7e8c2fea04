/*
 * Grid adapter that shows one image per entry of a TypedArray of drawable resources. getView
 * reuses a recycled view together with the ImageHolder stored in its tag; it inflates and tags a
 * new view only when none is passed in. getItem and getItemId carry no data, so callers work from
 * the position alone.
 */
package app.ui2;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import incomeexpense.incomeexpense.R;

public final class IconAdapter extends BaseAdapter {

    public final Context context;
    public final TypedArray icons;

    public IconAdapter(Context context, TypedArray icons) {

        this.context = context;
        this.icons = icons;
    }

    @Override
    public int getCount() {

        // One grid cell per array entry.
        return icons.length();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        ImageHolder holder;

        // A new view gets its holder stored as the tag, so later reuse can skip findViewById.
        if (convertView == null) {

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = layoutInflater.inflate(R.layout.gridview_item_icon, parent, false);

            holder = new ImageHolder();
            holder.image = v.findViewById(R.id.image_view);

            v.setTag(holder);

        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        // getResourceId returns 0 for an entry that is not a resource reference.
        holder.image.setImageResource(icons.getResourceId(position, 0));

        return v;
    }
}
