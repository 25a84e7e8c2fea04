/*
 * Exercises the app's start: the launcher check, the dashboard totals for the chosen account, the
 * Drive prompt, the balance switch and the drawer's card toggles. It uses native graphics on a
 * 360×640 dp screen so the main screen can also be drawn to a PNG. A test WorkManager is set up
 * before each test, and the shared database is closed and its static field cleared after. Tests
 * that wait on Room use idleUntil, and several manage MainActivity's lifecycle through an
 * ActivityController.
 */
package incomeexpense.incomeexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import app.currency.CurrencyFormatter;
import app.ui2.AccountListViewModel;
import app.ui2.DashboardFragment;
import app.ui2.EntryRecord;
import app.ui2.EntryViewModel2;
import app.ui2.ValueHolder;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import androidx.work.testing.WorkManagerTestInitHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The start: the launcher's check, the main screen's totals and the account picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp") // a normal phone
public class MainScreenTest {

    @Before
    public void startWorkManager() {
        // The main screen's automatic Drive backup queues its worker (WorkManager starts with the app).
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        if (EntryRoomDatabase.INSTANCE != null) {
            EntryRoomDatabase.INSTANCE.close();
            EntryRoomDatabase.INSTANCE = null;
        }
    }

    private static EntryRecord entry(String account, double income, double expense, long date) {
        // The first two arguments are expense and then income. Every entry is in category Food,
        // with the account and date given.
        return new EntryRecord(expense, income, "", date, null, "Food", null, null, null, 0, null, 0, account, 0, 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Room answers on its own threads: lets the main looper run until {@code done} holds (at most 5 s). */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before any sleep, so a result that is already there costs no
        // wait. Otherwise it runs at most 100 rounds of 50 ms, then returns without failing.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    private static String shown(DashboardFragment dashboard) {
        // Income, expense and balance texts are joined with "|" so one equality check covers all
        // three.
        return dashboard.binding.textview_key.getText() + "|" + dashboard.binding.linecard.getText() + "|"
                + dashboard.binding.linecardtext.getText();
    }

    private static String totals(Application app, double income, double expense) {
        // Builds the same three-part string with CurrencyFormatter, so the checks follow the app's
        // currency format. For 1500 and 80.60 the balance is 1419.40.
        return CurrencyFormatter.format(income, app) + "|" + CurrencyFormatter.format(expense, app) + "|"
                + CurrencyFormatter.format(income - expense, app);
    }

    @Test
    public void launcherClosesWhenThePackageNameDoesNotMatch() {
        SignInActivity launcher = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Under the test environment the launcher is expected to finish without starting anything.
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void mainScreenShowsThisCyclesTotalsOfTheChosenAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        EntryViewModel2 entries = new EntryViewModel2(app);
        entries.insert(entry("Cash", 1500, 0, now));
        entries.insert(entry("Cash", 0, 80.60, now));
        // The 900 income is 400 days old, so it lies outside this cycle's totals. The Savings
        // entry belongs to the other account.
        entries.insert(entry("Cash", 900, 0, now - 400L * 24 * 3600 * 1000));
        entries.insert(entry("Savings", 40, 0, now));
        AccountListViewModel accounts = new AccountListViewModel(app);
        accounts.insert(new ValueHolder("Cash"));
        accounts.insert(new ValueHolder("Savings"));
        // Makes Cash the account the dashboard opens with.
        app.getSharedPreferences("accounts", 0).edit().putString("accounts", "Cash").commit();

        // Try-with-resources closes the controller once the test ends.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity main = controller.get();
            DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
            // The expected totals come from today's Cash entries only.
            idleUntil(() -> shown(dashboard).equals(totals(app, 1500, 80.60)));
            assertEquals(totals(app, 1500, 80.60), shown(dashboard));

            View decor = main.getWindow().getDecorView();
            // The decor view is drawn into a bitmap the size of the window, which the native
            // graphics mode makes possible. The PNG goes to target/main-screen.png, and writing
            // throws if that directory is missing.
            Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream(new File("target/main-screen.png"))) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            // the account picker: the row of "Savings" makes it the current account
            main.binding.accountNameText.performClick();
            idle();
            Dialog picker = ShadowDialog.getLatestDialog();
            RecyclerView rows = picker.findViewById(R.id.recycler_account);
            // The row position is taken from the account names in their listed order.
            int savings = accounts.getAccountNames().indexOf("Savings");
            idleUntil(() -> rows.findViewHolderForAdapterPosition(savings) != null);
            rows.findViewHolderForAdapterPosition(savings).itemView.performClick();
            // With Savings chosen the totals become 40 income, 0 expense and a balance of 40.
            idleUntil(() -> shown(dashboard).equals(totals(app, 40, 0)));
            assertEquals(totals(app, 40, 0), shown(dashboard));
        }
    }

    @Test
    public void driveCardsPromptSkipsForAWeekOrConnects() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity main = controller.get();
            main.binding.dialogButton.performClick();
            Dialog prompt = ShadowDialog.getLatestDialog();
            prompt.findViewById(R.id.skip_drive).performClick();
            assertFalse(prompt.isShowing());
            assertEquals(View.GONE, main.binding.driveBanner.getVisibility());
            // The default of 0 means a skip time that was never stored fails the check.
            assertTrue(main.getSharedPreferences("skipDrive", 0).getLong("driveSkipTime", 0) > 0);

            main.binding.dialogButton.performClick();
            prompt = ShadowDialog.getLatestDialog();
            prompt.findViewById(R.id.drive_connect).performClick();
            idle();
            assertFalse(prompt.isShowing());
            // Connecting sets driveService; the idle before it lets the connect callbacks run.
            assertNotNull(main.driveService); // set once the authorization is granted
        }
    }

    @Test
    public void balanceRowFollowsTheSettingsSwitchOffAndOnAgain() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            DashboardFragment dashboard = (DashboardFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f0");
            // Each pass pauses the main screen and flips the switch in a separately built
            // SettingsActivity. Resuming then makes the dashboard show the new setting. The first
            // flip hides the balance row and the second shows it again, which relies on the row
            // starting visible.
            for (int visibility : new int[]{View.GONE, View.VISIBLE}) {
                controller.pause();
                Robolectric.buildActivity(SettingsActivity.class).setup().get().binding.balanceSwitch.performClick();
                controller.resume();
                assertEquals(visibility, dashboard.binding.barues.getVisibility());
            }
        }
    }

    @Test
    public void leftDrawerRowsShowAndHideTheDashboardsCards() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            MainActivity main = controller.get();
            DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
            // The flag is read first, so the check works whichever state the preference starts in.
            int shown = dashboard.showRecentTransactions;
            ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                    .performIdentifierAction(R.id.action_show_recent_transactions, 0);
            idle();
            // 1 - shown flips 0 to 1 and 1 to 0.
            assertEquals(1 - shown, dashboard.showRecentTransactions);
            // The default of -1 makes a missing preference fail against either 0 or 1.
            assertEquals(1 - shown, main.getSharedPreferences("showRecentTransactions", 0).getInt("showRecentTransactions", -1));
            // The card is visible exactly when the flag is now 1, that is when it was 0 before the
            // tap.
            assertEquals(shown == 0 ? View.VISIBLE : View.GONE, dashboard.binding.transactionCardView.getVisibility());
        }
    }
}
