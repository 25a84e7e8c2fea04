/*
 * Checks the lookup that pairs the two halves of an account transfer. Halves are inserted through
 * RecordCountCallable, whose result is the new row id. TransferPairQuery then takes one half's
 * time, amounts, label and id, and answers the other half's id or null.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.db.query.ReportRepository;

import incomeexpense.incomeexpense.EntryRoomDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** Editing or deleting one half of a transfer finds the other half by time, label and amounts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransferPairTest {
    static final long NOON = 1710064800000L;
    ReportRepository repo;

    @Before
    public void setUp() {
        EntryRoomDatabase.INSTANCE = null;
        repo = new ReportRepository(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        EntryRoomDatabase.INSTANCE.close();
        EntryRoomDatabase.INSTANCE = null;
    }

    static Object run(Callable task) throws Exception {
        return EntryRoomDatabase.executor.submit(task).get();
    }

    int insert(double expense, double income, String account) throws Exception {
        EntryRecord half = new EntryRecord(expense, income, "to Bank", NOON, null, "Account transfer", "ic_transfer",
                null, "Cash", 0, null, 0, account, 0, 0);
        // The task returns a boxed Long, and unboxing then narrowing to int lets it be compared
        // with the Integer ids the pair query returns.
        return (int) (long) (Long) run(new RecordCountCallable(repo, half, 1));
    }

    @Test
    public void otherHalfHasTheAmountsTheOtherWayRound() throws Exception {
        int out = insert(50, 0, "Wallet");
        int in = insert(0, 50, "Bank");
        // A third half with the same label, time and income 50 also fits; the assertions still
        // expect in, the first of the two to be inserted.
        insert(0, 50, "Savings");
        // From the outgoing half (expense 50) the other half has income 50 and no expense.
        Integer found = (Integer) run(new TransferPairQuery(repo, NOON, 50, 0, "Account transfer", out));
        assertEquals(in, (int) found);
        assertEquals(out, (int) (Integer) run(new TransferPairQuery(repo, NOON, 0, 50, "Account transfer", in)));
        // A time one second (1000 ms) off finds no other half.
        assertNull(run(new TransferPairQuery(repo, NOON + 1000, 50, 0, "Account transfer", out)));
    }
}
