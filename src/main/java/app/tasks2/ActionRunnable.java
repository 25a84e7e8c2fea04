/*
 * Attaches and loads adaptive anchored banner ads in a group of activities, and in other modes
 * dismisses a dialog and may finish an activity. A caller builds an ActionRunnable from the object
 * to act on and an integer mode, then hands it to whatever runs it. run switches on mode and casts
 * target to the single type that mode expects. The banner modes share a pattern: set the ad unit
 * from a string resource, put the AdView into the ad container, work out a width in
 * density-independent pixels, request an anchored adaptive size for that width, and call loadAd.
 * Every branch calls methods on views, so the runnable has to run on the UI thread, as Android
 * views require.
 */
package app.tasks2;

import app.ui2.RefreshTimerTask;
import app.ui2.DelayedUiTask;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import incomeexpense.incomeexpense.AccountSummaryActivity;
import incomeexpense.incomeexpense.AllAccountTransactionActivity;
import incomeexpense.incomeexpense.BudgetActivity;
import incomeexpense.incomeexpense.CategoryActivity;
import incomeexpense.incomeexpense.CategoryChart;
import incomeexpense.incomeexpense.EditNoteBookActivity;
import incomeexpense.incomeexpense.PaymentMethodActivity;
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity;
import incomeexpense.incomeexpense.RecyclerBinActivity;
import incomeexpense.incomeexpense.SubcategoryActivity;
import incomeexpense.incomeexpense.SummaryActivity;
import incomeexpense.incomeexpense.TransactionActivity;
import incomeexpense.incomeexpense.TrendsActivity;

/**
 * One Runnable whose work is chosen by mode. target is cast to a different type in each case, so a
 * mode paired with the wrong target type throws ClassCastException. Every case returns.
 */
public final class ActionRunnable implements Runnable {
    /**
     * The object run acts on. Its runtime type must match the cast in the chosen mode, for example
     * AccountSummaryActivity for mode 3 or RefreshTimerTask for modes 17 and 18.
     */
    public final Object target;
    /**
     * Selects the branch in run. The accepted values are 3 to 10 and 12 to 20, and any other value
     * throws IllegalArgumentException.
     */
    public final int mode;

    /**
     * Stores both values as given without checking them, so a bad pairing of target and mode only
     * shows up when run executes.
     */
    public ActionRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Each call repeats the full work for its mode. Running a banner mode twice clears the
     * container again, re-adds the view and starts a fresh load request.
     */
    @Override
    public final void run() {
        switch (mode) {
            // Mode 3 uses the adView that AccountSummaryActivity already holds and does not create
            // one, so that field must be set before this runs or the call throws
            // NullPointerException.
            case 3:
                AccountSummaryActivity self = (AccountSummaryActivity) this.target;
                // The ad unit id is read from a string resource. Modes 3, 4, 5, 6 and 16 all read
                // the same resource.
                self.adView.setAdUnitId(self.getResources().getString(2131951768));
                // Clearing the container first leaves exactly one banner in it. It also detaches
                // the AdView if it was already a child there, which matters because addView
                // rejects a view that still has a parent.
                self.binding.adContainer.removeAllViews();
                self.binding.adContainer.addView(self.adView);
                // The width starts as the display metrics' pixel width. On API 30 and later it is
                // replaced by the width of the current window bounds, which follows the app's
                // window rather than the whole display, for example in split-screen.
                DisplayMetrics outMetric = self.getResources().getDisplayMetrics();
                int adWidth = outMetric.widthPixels;
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    android.graphics.Rect bounds = self.getWindowManager().getCurrentWindowMetrics().getBounds();
                    adWidth = bounds.width();
                }

                float density = outMetric.density;

                // The adaptive size call takes its width in dp, so the pixel width is divided by
                // density and truncated. For example, 1080 px at density 2.75 gives 392.7, which
                // is cast to 392.
                int adWidthFinal = (int) (adWidth / density);
                // The SDK picks the banner height for the given width and the current orientation.
                // Only the width is decided here.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(self, adWidthFinal);
                self.adView.setAdSize(adSize);
                // Create an ad request.
                AdRequest adRequest = new AdRequest.Builder().build();

                AdView adView = self.adView;
                // loadAd comes last so that both the unit id and the size are set before the
                // request starts, since AdView needs both before it loads.
                adView.loadAd(adRequest);

                return;
            // Mode 4 repeats mode 3 for AllAccountTransactionActivity. It reaches the container
            // through a getter on the binding and again reuses an adView created elsewhere.
            case 4:
                AllAccountTransactionActivity ac = (AllAccountTransactionActivity) this.target;
                ac.adView.setAdUnitId(ac.getResources().getString(2131951768));
                ac.binding.getAdContainer().removeAllViews();
                ac.binding.getAdContainer().addView(ac.adView);
                DisplayMetrics outMetric1 = ac.getResources().getDisplayMetrics();
                int adWidth1 = outMetric1.widthPixels;
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    android.graphics.Rect bounds = ac.getWindowManager().getCurrentWindowMetrics().getBounds();
                    adWidth1 = bounds.width();
                }

                float density1 = outMetric1.density;

                int adWidthFinal1 = (int) (adWidth1 / density1);
                AdSize adSize1 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ac, adWidthFinal1);
                ac.adView.setAdSize(adSize1);
                // Create an ad request.
                AdRequest adRequest1 = new AdRequest.Builder().build();
                AdView adView1 = ac.adView;
                adView1.loadAd(adRequest1);
                return;

            case 5:
                BudgetActivity budget = (BudgetActivity) this.target;
                // Mode 5 builds a new AdView on every run and stores it on the activity, replacing
                // any earlier one. The container is cleared next, so the old view leaves the
                // layout.
                budget.adView = new AdView(budget);
                budget.adView.setAdUnitId(budget.getResources().getString(2131951768));
                budget.adContainer.removeAllViews();
                budget.adContainer.addView(budget.adView);
                DisplayMetrics outMetric4 = budget.getResources().getDisplayMetrics();
                int adWidth4 = outMetric4.widthPixels;
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    android.graphics.Rect bounds = budget.getWindowManager().getCurrentWindowMetrics().getBounds();
                    adWidth4 = bounds.width();
                }

                float density4 = outMetric4.density;

                int adWidthFinal4 = (int) (adWidth4 / density4);
                AdSize adSize4 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(budget, adWidthFinal4);
                budget.adView.setAdSize(adSize4);
                // Create an ad request.
                AdRequest adRequest4 = new AdRequest.Builder().build();
                AdView adView4 = budget.adView;
                adView4.loadAd(adRequest4);
                return;

            case 6:
                // Mode 6 follows mode 5 for CategoryActivity: a fresh AdView, sized from the
                // window-bounds width on API 30 and later.
                CategoryActivity category = (CategoryActivity) this.target;
                category.adView = new AdView(category);
                category.adView.setAdUnitId(category.getResources().getString(2131951768));
                category.adContainer.removeAllViews();
                category.adContainer.addView(category.adView);
                DisplayMetrics outMetric5 = category.getResources().getDisplayMetrics();
                int adWidth5 = outMetric5.widthPixels;
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    android.graphics.Rect bounds = category.getWindowManager().getCurrentWindowMetrics().getBounds();
                    adWidth5 = bounds.width();
                }

                float density5 = outMetric5.density;

                int adWidthFinal5 = (int) (adWidth5 / density5);
                AdSize adSize5 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(category, adWidthFinal5);
                category.adView.setAdSize(adSize5);
                // Create an ad request.
                AdRequest adRequest5 = new AdRequest.Builder().build();
                AdView adView5 = category.adView;
                adView5.loadAd(adRequest5);
                return;
            case 7:
                // Mode 7 sizes the banner from its container instead of the screen. It reads the
                // ad container's current width and falls back to the display's pixel width only
                // when that width is zero.
                CategoryChart chart = (CategoryChart) this.target;
                chart.adView.setAdUnitId(chart.getResources().getString(2131951799));
                chart.adContainer.removeAllViews();
                chart.adContainer.addView(chart.adView);
                // Display.getMetrics fills in the DisplayMetrics passed to it. The density taken
                // from it converts the pixel width further down.
                Display display6 = chart.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics6 = new DisplayMetrics();
                display6.getMetrics(outMetrics6);

                float density6  = outMetrics6.density;

                // getWidth returns 0 until the container has been through a layout pass, for
                // instance if this runs before the first layout, which is why the check below
                // exists.
                float adWidthPixels6 = chart.adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels6 == 0) {
                    adWidthPixels6 = outMetrics6.widthPixels;
                }

                // Example: a laid-out container of 720 px at density 2.0 gives 360 dp. A container
                // not yet laid out, on a 1080 px screen with density 3.0, falls back to 1080 and
                // also gives 360 dp.
                int adWidth6 = (int) (adWidthPixels6 / density6);

                AdSize adSize6 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(chart, adWidth6);
                chart.adView.setAdSize(adSize6);
                // Create an ad request.
                AdRequest adRequestFinal6 = new AdRequest.Builder().build();
                AdView adView6 = chart.adView;
                adView6.loadAd(adRequestFinal6);
                return;
            case 8:
                // Mode 8 creates a fresh AdView for EditNoteBookActivity and sizes it from the
                // window width as mode 5 does, but with its own ad unit resource.
                EditNoteBookActivity ac1 = (EditNoteBookActivity) this.target;
                ac1.adView = new AdView(ac1);
                ac1.adView.setAdUnitId(ac1.getResources().getString(2131952252));
                ac1.binding.adContainer.removeAllViews();
                ac1.binding.adContainer.addView(ac1.adView);
                DisplayMetrics outMetric11 = ac1.getResources().getDisplayMetrics();
                int adWidth11 = outMetric11.widthPixels;
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    android.graphics.Rect bounds = ac1.getWindowManager().getCurrentWindowMetrics().getBounds();
                    adWidth11 = bounds.width();
                }

                float density11 = outMetric11.density;

                int adWidthFinal11 = (int) (adWidth11 / density11);
                AdSize adSize11 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ac1, adWidthFinal11);
                ac1.adView.setAdSize(adSize11);
                // Create an ad request.
                AdRequest adRequest11 = new AdRequest.Builder().build();
                AdView adView11 = ac1.adView;
                adView11.loadAd(adRequest11);
                return;

            // Modes 9 and 10 do identical work on the activity held by a DelayedUiTask.
            case 9:
                DelayedUiTask task = (DelayedUiTask) this.target;
                // The dialog is dismissed only when it exists and is showing, so a null or already
                // hidden dialog is left alone.
                if (task.activity.loadingDialog != null && task.activity.loadingDialog.isShowing())
                    task.activity.loadingDialog.dismiss();
                // With no interstitial ad present, the activity is closed immediately. When one is
                // present, the activity stays open.
                if (task.activity.interstitialAd == null)
                    task.activity.finish();
                return;

            case 10:
                DelayedUiTask task1 = (DelayedUiTask) this.target;
                if (task1.activity.loadingDialog != null && task1.activity.loadingDialog.isShowing())
                    task1.activity.loadingDialog.dismiss();
                if (task1.activity.interstitialAd == null)
                    task1.activity.finish();
                return;
            case 12:
                // Mode 12 uses mode 7's container-width approach on PaymentMethodActivity and
                // reuses its existing adView, which must already be non-null.
                PaymentMethodActivity paymentMethods = (PaymentMethodActivity) this.target;
                paymentMethods.adView.setAdUnitId(paymentMethods.getResources().getString(2131952291));
                paymentMethods.binding.adContainer.removeAllViews();
                paymentMethods.binding.adContainer.addView(paymentMethods.adView);
                Display display12 = paymentMethods.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetricsx = new DisplayMetrics();
                display12.getMetrics(outMetricsx);

                float densityx  = outMetricsx.density;

                float adWidthPixelsx = paymentMethods.binding.adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixelsx == 0) {
                    adWidthPixelsx = outMetricsx.widthPixels;
                }

                int adWidthx = (int) (adWidthPixelsx / densityx);

                AdSize adSizex = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(paymentMethods, adWidthx);
                paymentMethods.adView.setAdSize(adSizex);
                // Create an ad request.
                AdRequest adRequestFinalx = new AdRequest.Builder().build();
                AdView advx = paymentMethods.adView;
                advx.loadAd(adRequestFinalx);
                return;
            case 13:
                PaymentMethodTransactionActivity paymentTransactions = (PaymentMethodTransactionActivity) this.target;
                // Mode 13 stores its new view in adBanner rather than adView. Each run replaces
                // the previous banner held by the activity.
                paymentTransactions.adBanner = new AdView(paymentTransactions);
                paymentTransactions.adBanner.setAdUnitId(paymentTransactions.getResources().getString(2131952292));
                paymentTransactions.binding.adContainer.removeAllViews();
                paymentTransactions.binding.adContainer.addView(paymentTransactions.adBanner);
                Display display13 = paymentTransactions.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetricsy = new DisplayMetrics();
                display13.getMetrics(outMetricsy);

                float densityy  = outMetricsy.density;

                float adWidthPixelsy = paymentTransactions.binding.adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixelsy == 0) {
                    adWidthPixelsy = outMetricsy.widthPixels;
                }

                int adWidthy = (int) (adWidthPixelsy / densityy);

                AdSize adSizey = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(paymentTransactions, adWidthy);
                paymentTransactions.adBanner.setAdSize(adSizey);
                // Create an ad request.
                AdRequest adRequestFinaly = new AdRequest.Builder().build();
                AdView advy = paymentTransactions.adBanner;
                advy.loadAd(adRequestFinaly);
                return;
            case 14:
                // Mode 14 creates a new AdView for RecyclerBinActivity and sizes it from the
                // container width, falling back to the display width.
                RecyclerBinActivity recyclerBin = (RecyclerBinActivity) this.target;
                recyclerBin.adView = new AdView(recyclerBin);
                recyclerBin.adView.setAdUnitId(recyclerBin.getResources().getString(2131952323));
                recyclerBin.binding.adContainer.removeAllViews();
                recyclerBin.binding.adContainer.addView(recyclerBin.adView);
                Display display14 = recyclerBin.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetricsz = new DisplayMetrics();
                display14.getMetrics(outMetricsz);

                float densityz  = outMetricsz.density;

                float adWidthPixelsz = recyclerBin.binding.adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixelsz == 0) {
                    adWidthPixelsz = outMetricsz.widthPixels;
                }

                int adWidthz = (int) (adWidthPixelsz / densityz);

                AdSize adSizez = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(recyclerBin, adWidthz);
                recyclerBin.adView.setAdSize(adSizez);
                // Create an ad request.
                AdRequest adRequestFinalz = new AdRequest.Builder().build();
                AdView advz = recyclerBin.adView;
                advz.loadAd(adRequestFinalz);
                return;
            case 15:
                // Mode 15 reuses SubcategoryActivity's existing adView and reads the same ad unit
                // resource as mode 12.
                SubcategoryActivity subcategory = (SubcategoryActivity) this.target;
                subcategory.adView.setAdUnitId(subcategory.getResources().getString(2131952291));
                subcategory.binding.adContainer.removeAllViews();
                subcategory.binding.adContainer.addView(subcategory.adView);
                Display display15 = subcategory.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetricsa = new DisplayMetrics();
                display15.getMetrics(outMetricsa);

                float densitya  = outMetricsa.density;

                float adWidthPixelsa = subcategory.binding.adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixelsa == 0) {
                    adWidthPixelsa = outMetricsa.widthPixels;
                }

                int adWidtha = (int) (adWidthPixelsa / densitya);

                AdSize adSizea = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(subcategory, adWidtha);
                subcategory.adView.setAdSize(adSizea);
                // Create an ad request.
                AdRequest adRequestFinala = new AdRequest.Builder().build();
                AdView advza = subcategory.adView;
                advza.loadAd(adRequestFinala);
                return;
            case 16:
                // Mode 16 orders the steps differently. It creates the AdView and sets its size
                // before it clears the container and attaches the view, then loads.
                SummaryActivity summary = (SummaryActivity) this.target;
                summary.adView = new AdView(summary);
                summary.adView.setAdUnitId(summary.getResources().getString(2131951768));
                // The new view is referenced through its supertype BaseAdView only for the
                // setAdSize call. It is the same object as summary.adView.
                BaseAdView bannerView = summary.adView;
                Display display16 = summary.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics16 = new DisplayMetrics();
                display16.getMetrics(outMetrics16);

                float density16 = outMetrics16.density;

                // The container width is read before the new view is attached. This changes
                // nothing, because no layout pass happens in between.
                float adWidthPixels16 = summary.binding.adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels16 == 0) {
                    adWidthPixels16 = outMetrics16.widthPixels;
                }

                int adWidth16 = (int) (adWidthPixels16 / density16);

                AdSize adSizefinal10 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(summary, adWidth16);
                bannerView.setAdSize(adSizefinal10);
                // Attaching still happens before loadAd, so the request always starts with the
                // view already in the container.
                summary.binding.adContainer.removeAllViews();
                summary.binding.adContainer.addView(summary.adView);
                AdRequest adRequestFinal10 = new AdRequest.Builder().build();
                AdView adView10 = summary.adView;
                adView10.loadAd(adRequestFinal10);
                return;
            case 17:
                // Modes 17 and 18 mirror 9 and 10 for a RefreshTimerTask, whose activity keeps its
                // dialog in activeDialog.
                RefreshTimerTask task17 = (RefreshTimerTask) this.target;
                if (task17.activity.activeDialog != null && task17.activity.activeDialog.isShowing())
                    task17.activity.activeDialog.dismiss();
                if (task17.activity.interstitialAd == null)
                    task17.activity.finish();
                return;
            case 18:
                RefreshTimerTask task18 = (RefreshTimerTask) this.target;
                if (task18.activity.activeDialog != null && task18.activity.activeDialog.isShowing())
                    task18.activity.activeDialog.dismiss();
                if (task18.activity.interstitialAd == null)
                    task18.activity.finish();
                return;
            case 19:
                // Modes 19 and 20 delegate to private helpers that follow the container-width
                // pattern.
                setUpTransactionAd();
                return;
            case 20:
                setUpTrendsAd();
                return;
            default:
                // Mode 11 and any value outside 3 to 20 end up here, and the message carries the
                // rejected mode.
                throw new IllegalArgumentException("mode " + mode);
        }
    }
    /**
     * Sets up the banner for TransactionActivity. It creates a fresh AdView on every call,
     * replacing the field, then uses the container width with a display-width fallback, converts
     * to dp and loads.
     */
    private void setUpTransactionAd() {
        int TRANSACTION_AD = TransactionActivity.DEFAULT_STATE;
        TransactionActivity transaction = (TransactionActivity) this.target;
        transaction.adView = new AdView(transaction);
        transaction.adView.setAdUnitId(transaction.getResources().getString(2131952441));
        transaction.binding.adContainer.removeAllViews();
        transaction.binding.adContainer.addView(transaction.adView);
        Display display2 = transaction.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics2 = new DisplayMetrics();
        display2.getMetrics(outMetrics2);

        float density2  = outMetrics2.density;

        // The width is read just after the new view is added, but addView does not lay anything
        // out. The value is therefore the width from the last layout pass, or 0 if there has not
        // been one.
        float adWidthPixels2 = transaction.binding.adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels2 == 0) {
            adWidthPixels2 = outMetrics2.widthPixels;
        }

        // The division happens in float before the cast. For example, 1000 px at density 2.625
        // gives 380.95, which is truncated to 380.
        int adWidth2 = (int) (adWidthPixels2 / density2);

        AdSize adSizefinal2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(transaction, adWidth2);
        transaction.adView.setAdSize(adSizefinal2);
        // Create an ad request.
        AdRequest adRequestFinal2 = new AdRequest.Builder().build();
        AdView adView2 = transaction.adView;
        adView2.loadAd(adRequestFinal2);


    }

    /**
     * Sets up the banner for TrendsActivity. Unlike the transaction helper, it reuses
     * trends.adView, so that field must be non-null before mode 20 runs.
     */
    private void setUpTrendsAd() {
        TrendsActivity trends = (TrendsActivity) this.target;
        // The ad unit comes from a resource that no other mode in this class reads.
        trends.adView.setAdUnitId(trends.getResources().getString(2131952447));
        trends.binding.adContainer.removeAllViews();
        trends.binding.adContainer.addView(trends.adView);
        Display display3 = trends.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics3 = new DisplayMetrics();
        display3.getMetrics(outMetrics3);

        float density3  = outMetrics3.density;

        // The same zero-width fallback applies here, so a container that has not been laid out
        // yields a banner sized to the full display width.
        float adWidthPixels3 = trends.binding.adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels3 == 0) {
            adWidthPixels3 = outMetrics3.widthPixels;
        }

        int adWidth3 = (int) (adWidthPixels3 / density3);

        AdSize adSizefinal3 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(trends, adWidth3);
        trends.adView.setAdSize(adSizefinal3);
        // Create an ad request.
        AdRequest adRequestFinal3 = new AdRequest.Builder().build();
        AdView adView3 = trends.adView;
        adView3.loadAd(adRequestFinal3);


    }
}
