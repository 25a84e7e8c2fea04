package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.ui2.EntryRecord;
import app.ui2.EntryViewModel2;
import app.ui2.ReportFragment3;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The category chart's expense tab hands its pie the period's total of each expense category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CategoryChartTest {
    @After
    public void closeDatabase() {
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    @Test
    public void expensePieHoldsEachCategorysTotalOfThePeriod() {
        RuntimeEnvironment.getApplication().getSharedPreferences("accounts", 0).edit().putString("accounts", "Chart").commit();
        CategoryChart screen = Robolectric.buildActivity(CategoryChart.class).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.content_view_pager);
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        ReportFragment3 expenses = (ReportFragment3) screen.getSupportFragmentManager().findFragmentByTag("f1");

        EntryViewModel2 entries = new ViewModelProvider(screen).get(EntryViewModel2.class);
        String account = "Chart";
        long now = System.currentTimeMillis(), twoYearsAgo = now - 730L * 24 * 3600 * 1000;
        entries.insert(new EntryRecord(30, 0, "", now, null, "Food", "ic", null, "Cash", 0, null, 0, account, 0, 0));
        entries.insert(new EntryRecord(20, 0, "", now, null, "Food", "ic", null, "Cash", 0, null, 0, account, 0, 0));
        entries.insert(new EntryRecord(100, 0, "", now, null, "Rent", "ic", null, "Cash", 0, null, 0, account, 0, 0));
        entries.insert(new EntryRecord(999, 0, "", twoYearsAgo, null, "Food", "ic", null, "Cash", 0, null, 0, account, 0, 0));
        entries.insert(new EntryRecord(0, 500, "", now, null, "Salary", "ic", null, "Bank", 0, null, 0, account, 0, 0));

        expenses.selectMonthly();
        DataSet slices = expenses.pieChart.getData().getDataSetByIndex(0);
        Map<String, Float> shown = new TreeMap<>();
        for (int i = 0; i < slices.getEntryCount(); i++) {
            PieEntry slice = (PieEntry) slices.getEntryForIndex(i);
            shown.put(slice.getLabel(), slice.getValue());
        }
        assertEquals("{Food=50.0, Rent=100.0}", shown.toString());
    }
}
