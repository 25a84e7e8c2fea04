/*
 * Supplies tab labels to a TabLayoutMediator, giving the tab at each position the title stored at
 * that index. Every kind sets the label the same way; some kinds first read a static field from an
 * activity class.
 */
package app.ui2;

import incomeexpense.incomeexpense.BudgetActivity;
import incomeexpense.incomeexpense.CategoryActivity;
import incomeexpense.incomeexpense.CategoryChart;
import incomeexpense.incomeexpense.MainActivity;
import incomeexpense.incomeexpense.ReminderActivity;

public final class TabTitleStrategy implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    /**
     * Must hold one entry per tab. A position past its end throws ArrayIndexOutOfBoundsException.
     */
    public final String[] titles;

    public TabTitleStrategy(int kind, String[] titles) {
        this.kind = kind;
        this.titles = titles;
    }

    @Override public final void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        String[] strings = titles;
        switch (kind) {
            case 0: {
                // The mediator calls this once for each tab position, counting from 0.
                tab.setText(strings[position]);
                break;
            }
            case 1: {
                int i = CategoryActivity.flag;
                tab.setText(strings[position]);
                break;
            }
            case 2: {
                int i = CategoryChart.DEFAULT_TAB_INDEX;
                tab.setText(strings[position]);
                break;
            }
            case 3: {
                String name = MainActivity.accountName;
                tab.setText(strings[position]);
                break;
            }
            default: {
                tab.setText(strings[position]);
                break;
            }
        }
    }
}
