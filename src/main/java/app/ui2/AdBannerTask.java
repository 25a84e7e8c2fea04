/*
 * Runnable bound to a MainActivity. It either shows the subscribe message, or builds an anchored
 * adaptive banner sized to the ad container's width and starts loading an ad into it.
 */
package app.ui2;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import incomeexpense.incomeexpense.MainActivity;
import incomeexpense.incomeexpense.R;

public final class AdBannerTask implements Runnable {
    // 0: show the subscribe message, otherwise set up the banner ad
    public final int kind;
    public final MainActivity activity;

    public AdBannerTask(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        switch (kind) {
            case 0:
                String accountName = MainActivity.accountName;
                mainActivity.showSubscribeMessage();
                break;
            default:
                String accountName2 = MainActivity.accountName;
                mainActivity.getClass();
                // Each run makes a new AdView and stores it on the activity, replacing any earlier
                // reference.
                AdView adView = new AdView(mainActivity);
                mainActivity.adView = adView;
                adView.setAdUnitId(mainActivity.getResources().getString(R.string.ad_unit_id));
                // Clearing the container first keeps repeated runs from stacking several banners.
                mainActivity.binding.adContainer.removeAllViews();
                mainActivity.binding.adContainer.addView(mainActivity.adView);
                Display defaultDisplay = mainActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float f = displayMetrics.density;
                float width = mainActivity.binding.adContainer.getWidth();
                // The container width is 0 before it has been laid out, so the full screen width
                // in pixels is used instead.
                if (width == 0.0f) {
                    width = displayMetrics.widthPixels;
                }
                // Pixels divided by density give dp, which the adaptive size call expects. For
                // example, 1080 px at density 2.75 is 392.7, truncated to 392.
                int i = (int) (width / f);
                AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity, i);
                // The ad size and the unit id are both set before loadAd, as AdView requires.
                mainActivity.adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
                new AdRequest.Builder().build();
                AdView adView2 = mainActivity.adView;
                adView2.loadAd(new AdRequest.Builder().build());
                break;
        }
    }
}
