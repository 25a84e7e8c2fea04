/*
 * Shows one day's transactions and that day's debit, credit and balance totals under a
 * CalendarView, with an optional ad banner above them. The chosen day is held as two strings,
 * startDate and endDate, spanning 00:00:00 to 23:59:59. onCreate sets them from the calendar's
 * current date and the date-change listener resets them. On each call, updateTotals reads them to
 * refilter the view model's transaction list and to query the repository for totals. Row clicks
 * either open EditActivity for that row's id or show its bill image in a dialog; on API 23 and
 * later a bill click first launches a storage permission request instead of showing the image
 * directly.
 */
package incomeexpense.incomeexpense;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mopub.mobileads.MoPubView;

import app.core.PermissionResultCallback;
import app.core.Transaction;
import app.core.TransactionAdapter;
import app.core.TransactionClickListener;
import app.core.TransactionViewModel;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarActivity extends AppCompatActivity {
    public TransactionViewModel viewModel;
    public CalendarView calendarView;
    public RecyclerView recyclerView;
    public TransactionAdapter adapter;
    /**
     * Lower and upper bounds of the selected day, as text with two-digit month, day and time
     * fields, e.g. 2024-03-05 00:00:00; updateTotals does nothing while either is null.
     */
    public String startDate;
    public String endDate;
    /**
     * Last totals read from the repository for the selected range; the balance shown is
     * creditTotal minus debitTotal.
     */
    public double creditTotal;
    public double debitTotal;
    public String attachmentPath;
    /**
     * Row index of the last bill click, kept because the file picker callback reads it back to
     * know which row's bill to show.
     */
    public int selectedPosition;
    /**
     * Localized transfer label passed together with the date range to the list filter and to both
     * total queries.
     */
    public String transferLabel;
    public MoPubView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        adView = findViewById(R.id.adview);
        adView.setAdUnitId(getResources().getString(R.string.calendarAd));
        // The ad is loaded only when d.a0.a.H0 returns true for this activity; otherwise the whole
        // ad container is hidden rather than left empty.
        if (d.a0.a.H0(this)) {
            adView.loadAd();
        } else {
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }

        transferLabel = getResources().getString(R.string.transfer);
        viewModel = new ViewModelProvider(this).get(TransactionViewModel.class);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransactionAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        calendarView = findViewById(R.id.CalendarView);
        // On API 19 and below the calendar gets a fixed height of 200 pixels at full width instead
        // of its layout height.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            calendarView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200));
        }

        // The "00" pattern pads to at least two digits with no fraction, so 3 becomes "03" while
        // 2024 stays "2024"; DOWN rounding would only matter for fractional input, and every value
        // formatted here is whole.
        DecimalFormat formatter = new DecimalFormat("00");
        formatter.setRoundingMode(RoundingMode.DOWN);

        // Seeds the range from the date the calendar shows at start, so the list and totals match
        // the visible day before the user picks anything.
        long date = calendarView.getDate();
        Date dateD = new Date(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateD);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        month++; //Calendar months start at 0
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Example: a calendar date of March 5, 2024 (month index 2, incremented to 3) gives
        // startDate 2024-03-05 00:00:00 and endDate 2024-03-05 23:59:59.
        startDate = formatter.format(year) + "-" + formatter.format(month) + "-" + formatter.format(Double.valueOf(day)) + " " +formatter.format(Double.valueOf(0)) + ":" + formatter.format(Double.valueOf(0)) + ":" +formatter.format(Double.valueOf(0));
        endDate = formatter.format(year) + "-" + formatter.format(month) + "-" + formatter.format(Double.valueOf(day)) + " " +formatter.format(Double.valueOf(23)) + ":" + formatter.format(Double.valueOf(59)) + ":" +formatter.format(Double.valueOf(59));
        updateTotals();

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // The listener also delivers a zero-based month, so it is shifted the same way as
                // in onCreate before formatting.
                month++;

                startDate = formatter.format(year) + "-" + formatter.format(month) + "-" + formatter.format(Double.valueOf(dayOfMonth)) + " " +formatter.format(Double.valueOf(0)) + ":" + formatter.format(Double.valueOf(0)) + ":" +formatter.format(Double.valueOf(0));
                endDate = formatter.format(year) + "-" + formatter.format(month) + "-" + formatter.format(Double.valueOf(dayOfMonth)) + " " +formatter.format(Double.valueOf(23)) + ":" + formatter.format(Double.valueOf(59)) + ":" +formatter.format(Double.valueOf(59));
                updateTotals();
            }
        });

        // Row callbacks set on the adapter; in both handlers a position of -1 is ignored.
        adapter.clickListener = new TransactionClickListener() {

            @Override
            public void onBillClick(View view, int position) {
                if (position != -1) {
                    // Stored before the request because the answer arrives asynchronously, and the
                    // file picker callback later reads the row from this field.
                    selectedPosition = position;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // From API 23 the storage read permission is requested at run time, and
                        // the result goes to PermissionResultCallback rather than being handled
                        // here.
                        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE, null);
                    } else {
                        showReceipt(position);
                    }
                }
            }

            @Override
            public void onEditClick(View view, int position) {
                if (position != -1) {
                    // Looks the row up in the adapter's current list and passes its id to
                    // EditActivity as "entryId", with "Activity" set to "Transaction".
                    Transaction model = adapter.transactions.get(position);
                    if (model != null) {
                        int id = model.id;
                        Intent intent = new Intent(CalendarActivity.this, EditActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Activity", "Transaction");
                        bundle.putInt("entryId", id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        };
    }

    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity is started, as AndroidX requires.
     */
    public ActivityResultLauncher<Intent> pickFileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult activityResult) {
            // Only a successful pick with a non-null Uri is acted on: the Uri goes to d.a0.a.a and
            // then the bill of the stored row is shown.
            if (activityResult.getResultCode() == RESULT_OK) {
                Intent data = activityResult.getData();
                Uri uri = data.getData();
                if (uri != null) {
                    // Keep access to the picked file across restarts
                    final int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // takePersistableUriPermission accepts only the read and write grant bits,
                    // which is why the returned intent's flags were masked down to those two.
                    getContentResolver().takePersistableUriPermission(uri, takeFlags);
                    d.a0.a.a(CalendarActivity.this, uri);
                    showReceipt(selectedPosition);
                }
            }
        }
    });

    /**
     * Requests a single permission and hands the granted or denied answer to a
     * PermissionResultCallback built with this activity.
     */
    public ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(CalendarActivity.this));

    /**
     * Shows the bill image of the given row in a dialog and does nothing when the row's billUri is
     * null or empty; position must be a valid index into adapter.transactions.
     */
    public void showReceipt(int position) {
        Transaction model = adapter.transactions.get(position);
        String billPath = model.billUri;
        if (billPath != null && billPath.length() != 0) {
            Uri uri = Uri.parse(billPath);
            if (uri != null) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme);
                View dialogLayout = LayoutInflater.from(this).inflate(R.layout.bill, null);
                ImageView imageView = dialogLayout.findViewById(R.id.imageView);
                // Glide loads the image asynchronously into the dialog's ImageView, so the dialog
                // can appear before the image does.
                Glide.with(this).asDrawable().load(uri).into(imageView);
                alertDialog.setView(dialogLayout);
                alertDialog.show();
            }
        }
    }

    // Loads the transactions and totals for the selected day
    public void updateTotals() {
        if (startDate != null && endDate != null) {
            //note using date strings from last calendar event
            CalendarActivity.this.viewModel.filter.k(new TransactionViewModel.Filter(startDate,endDate, transferLabel));

            // The list comes through LiveData tied to this activity's lifecycle, so the adapter
            // refreshes whenever the filtered data changes, not only at this call.
            viewModel.getTransactions().observe(this, new Observer<List<Transaction>>() {
                @Override
                public void onChanged(List<Transaction> list) {
                    adapter.transactions = list;
                    adapter.notifyDataSetChanged();
                }
            });
            // Totals are read directly from the repository with the same range and transfer label,
            // separately from the observed list.
            debitTotal = viewModel.repository.getDebitTotal(startDate,endDate, transferLabel);
            creditTotal = viewModel.repository.getCreditTotal(startDate,endDate, transferLabel);
            String string1 = d.a0.a.I(debitTotal);
            String string2 = d.a0.a.I(creditTotal);
            // Balance is credit minus debit; for example, credit 150 and debit 200 give -50, shown
            // in red, while exactly 0 is shown in blue2 and any positive value in green.
            double bT = creditTotal - debitTotal;
            String balance = d.a0.a.I(bT);
            if (bT > 0) {
                ((TextView) findViewById(R.id.balance_total)).setTextColor(getResources().getColor(R.color.green));
            } else if (bT < 0) {
                ((TextView) findViewById(R.id.balance_total)).setTextColor(getResources().getColor(R.color.red));
            } else if (bT == 0) {
                ((TextView) findViewById(R.id.balance_total)).setTextColor(getResources().getColor(R.color.blue2));
            }
            ((TextView) findViewById(R.id.credit_total)).setText(string2);
            ((TextView) findViewById(R.id.debit_total)).setText(string1);
            ((TextView) findViewById(R.id.balance_total)).setText(balance);
        }
    }

    /**
     * The ad view is destroyed before the activity's own teardown.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Recomputes each time the activity comes back to the foreground, for example after returning
     * from EditActivity, so the list and totals reflect the data at that moment.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateTotals();
    }
}
