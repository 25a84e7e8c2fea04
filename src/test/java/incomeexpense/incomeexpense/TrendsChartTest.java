package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.EntryRecord;
import app.ui2.EntryViewModel2;

import com.github.mikephil.charting.data.DataSet;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The trends' year view puts each entry in the one month it falls in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrendsChartTest {
    @After
    public void closeDatabase() {
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    @Test
    public void yearViewCountsAMonthsLastDayOnce() {
        RuntimeEnvironment.getApplication().getSharedPreferences("accounts", 0).edit().putString("accounts", "Trends").commit();
        TrendsActivity screen = Robolectric.buildActivity(TrendsActivity.class).setup().get();
        Calendar january31 = Calendar.getInstance();
        january31.set(january31.get(Calendar.YEAR), Calendar.JANUARY, 31, 12, 0, 0);
        new ViewModelProvider(screen).get(EntryViewModel2.class).insert(
                new EntryRecord(30, 0, "", january31.getTimeInMillis(), null, "Food", "ic", null, "Cash", 0, null, 0, "Trends", 0, 0));

        screen.binding.yearlyTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DataSet months = screen.binding.expenseChart.getData().getDataSetByIndex(0);
        assertEquals(30f, months.getEntryForIndex(0).getY(), 0.001f);
        float total = 0;
        for (int i = 0; i < months.getEntryCount(); i++) {
            total += months.getEntryForIndex(i).getY();
        }
        assertEquals(30f, total, 0.001f);
    }
}
