/*
 * Lets the user remove ads, either by a purchase through Google Play Billing or by watching a
 * rewarded video ad. onCreate builds a non-cancelable loading dialog, wires the click rows, reads
 * any saved purchase token and starts a billing connection whose result goes to a
 * DispatchListener. Purchase updates arrive in onPurchasesUpdated. Unacknowledged purchases are
 * acknowledged first, and onAcknowledgePurchaseResponse then posts a premium-status update to the
 * main thread. Already-acknowledged purchases post that update at once. onDestroy dismisses the
 * dialog, detaches the ad callback and ends the billing connection.
 */
package incomeexpense.incomeexpense;

import com.android.billingclient.api.AcknowledgePurchaseParams;

import app.ui.ComponentClickListener;

import app.dispatch.DispatchListener;

import app.ui2.CallbackAdapter;
import app.ui2.PremiumStatusRunnable;
import app.ui2.RewardedAdLoadListener;
import ui.RewardedClickListener;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.AdPolicy;

import theme.ThemeHelper;

import androidx.appcompat.app.AlertDialog;


import java.util.List;
import java.util.WeakHashMap;

public class RewardedVideoActivity extends BaseActivity implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    /**
     * Cleared in onDestroy together with its full-screen content callback.
     */
    public RewardedAd rewardedAd;
    public AlertDialog loadingDialog;
    public BillingClient billingClient;
    /**
     * Read from the isPremium preferences in onCreate. It is null when no token has been stored.
     */
    public String purchaseToken;
    public TextView statusView;
    public TextView expiryView;
    public TextView priceView;
    public TextView titleView;
    public TextView detailsView;

    public SharedPreferences.Editor prefsEditor;

    public final java.util.HashMap pendingTags = new java.util.HashMap();



    @Override
    public final void onCreate(Bundle savedInstanceState) {

        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewardedvideo);
        setTitle(getResources().getString(R.string.remove_ads));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final View rootView = findViewById(R.id.main);
        // Loads the view helper class before the insets listener is registered
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new CallbackAdapter(2));
        {
            // Picks the insets controller that matches the API level
            Window window = getWindow();
            View view = window.getDecorView();
            boolean isLightTextColor = false;
            int sdkInt = Build.VERSION.SDK_INT;
            WindowCompat.getInsetsController(window, view).setAppearanceLightStatusBars(isLightTextColor);
        }

        // setCancelable(false) stops the back button from closing the loading dialog, so it has to
        // be dismissed in code.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.Base_Theme_IncomeExpense_Dialog);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(LayoutInflater.from(this).inflate(R.layout.progress_dialog, null));
        loadingDialog = dialogBuilder.create();

        LinearLayout removeAds = findViewById(R.id.ll_remove_ads);
        removeAds.setOnClickListener(new RewardedClickListener(this, 0));

        Button button = findViewById(R.id.btn_bonus);
        button.setOnClickListener(new RewardedClickListener(this, 1));

        LinearLayout expenseTagLL = findViewById(R.id.ll_expense_tag);
        LinearLayout expenseCatLL = findViewById(R.id.ll_expense_cat);
        LinearLayout incomeCatLL = findViewById(R.id.ll_income_cat);
        LinearLayout expensePlanLL = findViewById(R.id.ll_expense_plan);
        LinearLayout reminderLL = findViewById(R.id.ll_reminder);

        // Each row is tagged with its feature name. All five rows share one listener instance, so
        // the tag is the only per-row data set up here.
        expenseTagLL.setTag(getResources().getString(R.string.expense_tag));
        expenseCatLL.setTag(getResources().getString(R.string.expense_category));
        incomeCatLL.setTag(getResources().getString(R.string.income_category));
        expensePlanLL.setTag(getResources().getString(R.string.expense_plan));
        reminderLL.setTag(getResources().getString(R.string.reminder));

        ComponentClickListener expenseTagLLClick = new ComponentClickListener(this, 12);
        expenseTagLL.setOnClickListener(expenseTagLLClick);
        expenseCatLL.setOnClickListener(expenseTagLLClick);
        incomeCatLL.setOnClickListener(expenseTagLLClick);
        expensePlanLL.setOnClickListener(expenseTagLLClick);
        reminderLL.setOnClickListener(expenseTagLLClick);

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences isPremium = getSharedPreferences("isPremium",0);
        purchaseToken = isPremium.getString("purchaseToken", null);
        {
            BillingClient.Builder builder = BillingClient.newBuilder(this);
            builder.setListener(this);
            // The billing library requires pending purchases to be enabled before build(). Only
            // one-time products are enabled here.
            builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
            billingClient = builder.build();
            // Connecting is asynchronous, and the outcome reaches the DispatchListener rather than
            // this method.
            billingClient.startConnection(new DispatchListener(this, 26));
        }
    }


    @Override
    public final void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity if it is still
        // showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (rewardedAd != null) {
            // Detaching the callback stops a loaded ad from calling back into a destroyed
            // activity.
            rewardedAd.setFullScreenContentCallback(null);
        }
        rewardedAd = null;
        if (billingClient != null) {
            // Ends the connection started in onCreate.
            billingClient.endConnection();
        }
        super.onDestroy();
    }

    public final void showRewardedAd() {
        // Without a network only the toast is shown, and neither the dialog nor the ad load is
        // started.
        if (AdPolicy.isNetworkAvailable(this)){
            // The dialog is shown before the asynchronous load, and nothing in this method hides
            // it again.
            loadingDialog.show();
            AdRequest adRequest = new AdRequest.Builder().build();
            String adUnitId = getResources().getString(R.string.rewarded_ad_unit);
            RewardedAd.load(this, adUnitId, adRequest, new RewardedAdLoadListener(this));
        }else {
            Toast.makeText(this,getResources().getString(R.string.network_failed), Toast.LENGTH_SHORT).show();
        }



    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult purchaseResult) {
        int i = purchaseResult.getResponseCode();
        // Code 0 is BillingResponseCode.OK. Any other acknowledgement result leaves premium status
        // unchanged.
        if (i == 0) {
            // Posting to the main looper runs the status update on the UI thread, whatever thread
            // delivered this callback.
            new Handler(getMainLooper()).post(new PremiumStatusRunnable(this, 0));
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult purchaseResult, List<Purchase> list) {
        int i = purchaseResult.getResponseCode();
        // A non-OK code or a null list lands here. Code 1 (USER_CANCELED) returns at once, and
        // code 7 (ITEM_ALREADY_OWNED) posts status update 1. Any other code, including OK with a
        // null list, does nothing.
        if (i != 0 || list == null) {
            if (i == 1) return;
            if (i == 7) {
                new Handler(getMainLooper()).post(new PremiumStatusRunnable(RewardedVideoActivity.this, 1));
            }
        } else {
            for (Purchase purchase : (List<Purchase>) list) {
                // Pending purchases are skipped and cause no status change.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    continue;
                }
                // Unacknowledged purchases are acknowledged first, the others unlock premium right away
                if (!purchase.isAcknowledged()) {
                    String token = purchase.getPurchaseToken();
                    if (token == null) {
                        // A purchase without a token cannot be acknowledged. The exception
                        // propagates out of this callback.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams.Builder acknowledgeParams = AcknowledgePurchaseParams.newBuilder();
                    acknowledgeParams.setPurchaseToken(token);
                    // Because this activity is passed as the listener, the result comes back
                    // through onAcknowledgePurchaseResponse.
                    billingClient.acknowledgePurchase(acknowledgeParams.build(), this);
                } else {
                    // Already-acknowledged purchases post status update 2 directly. A list with
                    // three such purchases posts three updates.
                    new Handler(getMainLooper()).post(new PremiumStatusRunnable(RewardedVideoActivity.this, 2));
                }
            }
        }
    }
}
