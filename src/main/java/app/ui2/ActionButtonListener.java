/*
 * A click listener whose action is fixed by an integer kind given at construction. Kind 0 opens or
 * closes the dashboard's floating action menu, kinds 1 and 2 ask the DashboardFragment to open
 * income or expense entry, kind 3 starts TransferActivity, and any other value starts
 * TransactionActivity. The only state shared with the fragment is its allClicked flag, which kind
 * 0 reads to choose between closing and opening the menu.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.compat.ColorCompat;
import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.TransactionActivity;
import incomeexpense.incomeexpense.TransferActivity;

public final class ActionButtonListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0 to 3 takes the default branch and opens
     * TransactionActivity.
     */
    public final int kind;
    public final DashboardFragment fragment;

    public ActionButtonListener(DashboardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                DashboardFragment fragment = this.fragment;
                // When the menu is already open, this click closes it through hideAllViews and
                // nothing else runs.
                if (fragment.allClicked) {
                    fragment.hideAllViews();
                    return;
                }
                // Expand the action menu
                fragment.binding.menuButton.setImageDrawable(ColorCompat.getDrawable(fragment.getContext(), R.drawable.ic_baseline_clear_24));
                fragment.binding.secondActionButton.show();
                fragment.binding.firstActionButton.show();
                fragment.binding.fourthActionButton.show();
                fragment.binding.thirdActionButton.show();
                fragment.binding.secondActionLabel.setVisibility(View.VISIBLE);
                fragment.binding.firstActionLabel.setVisibility(View.VISIBLE);
                fragment.binding.fourthActionLabel.setVisibility(View.VISIBLE);
                fragment.binding.thirdActionLabel.setVisibility(View.VISIBLE);
                // Setting the flag makes the next click on this button take the hideAllViews path
                // above instead of opening the menu again.
                fragment.allClicked = Boolean.TRUE;
                return;
            }
            case 1: {
                DashboardFragment fragment = this.fragment;
                fragment.openIncomeEntry();
                return;
            }
            case 2: {
                DashboardFragment fragment = this.fragment;
                fragment.openExpenseEntry();
                return;
            }
            case 3: {
                // The fragment serves only as the Context for the Intent and as the component that
                // starts the activity.
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), TransferActivity.class);
                fragment.startActivity(intent);
                return;
            }
            default: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), TransactionActivity.class);
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
