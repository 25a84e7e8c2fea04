/*
 * Handles a tap in an icon or item picker for several screens, kind selecting the screen and what
 * gets stored. Most kinds read the drawable resource at the tapped position from a TypedArray,
 * save its resource entry name in a field of the owner and show the drawable in an ImageView; kind
 * 1 instead takes an ExpenseRecord from a list, fills the entry screen's title and icon, and
 * closes the bottom sheet. For kinds 0, 4 and 6 view is a container searched for add_item_icon,
 * while for kinds 2, 3 and 5 it is the ImageView itself.
 */
package app.ui2;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;


import com.google.android.material.bottomsheet.BottomSheetDialog;

import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.R;

import java.util.ArrayList;

public final class PickerItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * The screen whose field receives the choice; its type must match kind.
     */
    public final Object owner;
    /**
     * A TypedArray of drawables for every kind except 1, which takes an ArrayList of
     * ExpenseRecord.
     */
    public final Object data;
    public final Object view;

    public PickerItemClickListener(Object owner, int kind, Object data, Object view) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                TypedArray typedArray = (TypedArray) this.data;
                // Position indexes the TypedArray directly, so the picker's adapter must list the
                // same entries in the same order; a position with no resource gives 0, and
                // getResourceEntryName throws for 0.
                int resourceId = typedArray.getResourceId(position, 0);
                EditActivity editActivity = (EditActivity) this.owner;
                // The entry name, not the numeric ID, is kept, so the stored value stays the same
                // if resource IDs change between builds.
                editActivity.label = editActivity.getResources().getResourceEntryName(resourceId);
                ((ImageView) ((View) this.view).findViewById(R.id.add_item_icon)).setImageResource(resourceId);
                return;
            case 1:
                ExpenseRecord expenseRecord = (ExpenseRecord) ((ArrayList) this.data).get(position);
                String title = expenseRecord.label;
                String icon = expenseRecord.category;
                EntryActivity entryActivity = (EntryActivity) this.owner;
                entryActivity.iconName = icon;
                entryActivity.binding.titleText.setText(title);
                String str = entryActivity.iconName;
                // A null category leaves the icon unchanged, as does a lookup result of 0.
                if (str != null) {
                    int iconResId = com.bumptech.glide.c_2.o(str);
                    if (iconResId != 0) {
                        entryActivity.binding.iconLayout.setStartIconDrawable(iconResId);
                    }
                }
                ((BottomSheetDialog) this.view).dismiss();
                return;
            case 2:
                TypedArray typedArray2 = (TypedArray) this.data;
                int resourceId2 = typedArray2.getResourceId(position, 0);
                EntryActivity entryActivity2 = (EntryActivity) this.owner;
                entryActivity2.label = entryActivity2.getResources().getResourceEntryName(resourceId2);
                ((ImageView) this.view).setImageResource(resourceId2);
                return;
            case 3:
                TypedArray typedArray3 = (TypedArray) this.data;
                int resourceId3 = typedArray3.getResourceId(position, 0);
                ExpenseListFragment expenseListFragment = (ExpenseListFragment) this.owner;
                expenseListFragment.newCategoryIcon = expenseListFragment.getResources().getResourceEntryName(resourceId3);
                ((ImageView) this.view).setImageResource(resourceId3);
                return;
            case 4:
                TypedArray typedArray4 = (TypedArray) this.data;
                int resourceId4 = typedArray4.getResourceId(position, 0);
                ExpenseListFragment expenseListFragment2 = (ExpenseListFragment) this.owner;
                expenseListFragment2.accountName = expenseListFragment2.getResources().getResourceEntryName(resourceId4);
                ((ImageView) ((View) this.view).findViewById(R.id.add_item_icon)).setImageResource(resourceId4);
                return;
            case 5:
                TypedArray typedArray5 = (TypedArray) this.data;
                int resourceId5 = typedArray5.getResourceId(position, 0);
                EntryListFragment entryListFragment = (EntryListFragment) this.owner;
                entryListFragment.newCategoryIcon = entryListFragment.getResources().getResourceEntryName(resourceId5);
                ((ImageView) this.view).setImageResource(resourceId5);
                return;
            case 6:
                TypedArray typedArray6 = (TypedArray) this.data;
                int resourceId6 = typedArray6.getResourceId(position, 0);
                EntryListFragment entryListFragment2 = (EntryListFragment) this.owner;
                // Kind 6 saves the name into startDate as it stands.
                entryListFragment2.startDate = entryListFragment2.getResources().getResourceEntryName(resourceId6);
                ((ImageView) ((View) this.view).findViewById(R.id.add_item_icon)).setImageResource(resourceId6);
                return;
            // Kinds above 6 do nothing.
            default:
                return;
        }
    }
}
