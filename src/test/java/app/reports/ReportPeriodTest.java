/*
 * Checks the date ranges the report screens get back as pairs of "yyyy-MM-dd HH:mm:ss" strings.
 * The first test writes the first-day settings into shared preferences, asks for the current week,
 * month and financial year, and passes each pair to start(). start() checks that the pair holds
 * the present moment and spans exactly one period, then returns its start so the caller can check
 * which day it falls on. The second test feeds fixed strings to the step calls and compares the
 * exact pairs they return.
 */
package app.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.e_2;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The report screens' week, month and financial-year periods start where the settings say and hold today. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportPeriodTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Parses both ends, checks today lies between them and that the period ends on `length` after its start, less a day. */
    private static Calendar start(String[] range, int field, int length) throws Exception {
        // Parsing and formatting share this one format, so a well-formed end string round-trips
        // and can be compared as text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date from = format.parse(range[0]);
        Date to = format.parse(range[1]);
        Date now = new Date();
        // Both ends are inclusive, so a range that starts or ends at this very instant still
        // passes.
        assertTrue(range[0] + " .. " + range[1], !from.after(now) && !to.before(now));
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        // The clone keeps the returned start untouched. For a week from 2024-03-04 00:00:00,
        // adding 7 days gives 2024-03-11 00:00:00, and taking one second off gives the expected
        // 2024-03-10 23:59:59.
        Calendar end = (Calendar) start.clone();
        end.add(field, length);
        end.add(Calendar.SECOND, -1);
        assertEquals(format.format(end.getTime()), range[1]);
        assertTrue(range[0], range[0].endsWith(" 00:00:00"));
        return start;
    }

    @Test
    public void periodsStartOnTheChosenDayAndHoldToday() throws Exception {
        context.getSharedPreferences("firstDayOfWeek", 0).edit().putInt("firstDayOfWeek", Calendar.MONDAY).commit();
        // Editing the preferences before this call keeps the setting from carrying over from the
        // default.
        assertEquals(Calendar.MONDAY, start(e_2.c(context), Calendar.DATE, 7).get(Calendar.DAY_OF_WEEK));

        context.getSharedPreferences("firstDayOfMonth", 0).edit().putInt("firstDayOfMonth", 28).commit();
        // Day 28 exists in every month, February included, so this check cannot depend on the
        // month the test runs in.
        assertEquals(28, start(e_2.b(context), Calendar.MONTH, 1).get(Calendar.DAY_OF_MONTH));

        // A financial year starting tomorrow has not begun: the year shown started a year before.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        int month = tomorrow.get(Calendar.MONTH);
        int day = tomorrow.get(Calendar.DAY_OF_MONTH);
        // The month is Calendar's zero-based MONTH value, stored unchanged.
        context.getSharedPreferences("financialYear", 0).edit().putInt("firstDay", day).putInt("firstMonth", month).commit();
        // With the year starting tomorrow a year ago, the expected end is today at 23:59:59, the
        // last second before the next year begins.
        Calendar year = start(e_2.d(context), Calendar.YEAR, 1);
        assertEquals(month, year.get(Calendar.MONTH));
        assertEquals(day, year.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void stepsMoveByOneWholePeriod() {
        // a day, a week, a month starting on the 28th, a financial year starting on March 1 (its end is a leap day)
        assertEquals("[2024-02-29 00:00:00, 2024-02-29 23:59:59]", Arrays.toString(e_2.i("2024-03-01 00:00:00")));
        assertEquals("[2024-03-01 00:00:00, 2024-03-01 23:59:59]", Arrays.toString(e_2.e("2024-02-29 00:00:00")));
        assertEquals("[2024-03-04 00:00:00, 2024-03-10 23:59:59]", Arrays.toString(e_2.k("2024-03-11 00:00:00")));
        assertEquals("[2024-03-18 00:00:00, 2024-03-24 23:59:59]", Arrays.toString(e_2.g("2024-03-11 00:00:00")));
        // Stepping back from a month that starts on the 28th gives the whole previous period, 28
        // February to 27 March.
        assertEquals("[2024-02-28 00:00:00, 2024-03-27 23:59:59]", Arrays.toString(e_2.j("2024-03-28 00:00:00")));
        // The input here is a period's last second rather than its start, yet the next whole
        // period still begins on 28 March.
        assertEquals("[2024-03-28 00:00:00, 2024-04-27 23:59:59]", Arrays.toString(e_2.f("2024-03-27 23:59:59")));
        assertEquals("[2023-03-01 00:00:00, 2024-02-29 23:59:59]", Arrays.toString(e_2.l("2024-03-01 00:00:00")));
        // Stepping forward from the 2022 start skips to the year that starts in 2023, ending on
        // the leap day.
        assertEquals("[2023-03-01 00:00:00, 2024-02-29 23:59:59]", Arrays.toString(e_2.h("2022-03-01 00:00:00")));
    }
}
