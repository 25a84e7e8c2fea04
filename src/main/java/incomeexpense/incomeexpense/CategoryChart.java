/*
 * Builds a screen with a toolbar that has an up button, a banner ad area shown only when AdPolicy
 * allows it, and a ViewPager2 whose three tabs take titles from string resources. onCreate applies
 * the theme before super.onCreate and inflates the layout before any findViewById. The AdView
 * created in onCreate is the one that onPause, onResume and onDestroy pause, resume and destroy,
 * so the ad follows the activity lifecycle.
 */
package incomeexpense.incomeexpense;

import app.tasks2.ActionRunnable;

import app.ui2.TabTitleStrategy;
import app.ui2.MultiListener;
import app.ui2.TabPagerAdapter;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import theme.ThemeHelper;

import androidx.appcompat.app.ActionBar;

import ads.AdPolicy;


public class CategoryChart extends BaseActivity {
    public AdView adView;
    public FrameLayout adContainer;
    public static final int DEFAULT_TAB_INDEX = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate and setContentView, since a theme set on an activity only
        // reaches views inflated after it.
        ThemeHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(2131558436);
        // Drops the window background, so only the inflated layout paints the screen.
        getWindow().setBackgroundDrawable(null);
        setTitle(getResources().getString(2131951793));
        Toolbar toolbar = findViewById(2131362876);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        View contentView = findViewById(2131362320);
        MultiListener listener = new MultiListener(11);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, listener);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // Light status bar text off, through the window's insets controller.
        WindowCompat.getInsetsController(window, decorView).setAppearanceLightStatusBars(false);
        adContainer = findViewById(2131361925);
        adView = new AdView(this);
        if(AdPolicy.isAllowed(this)) {
            // Converts 60 dp to pixels for the container's minimum height: at a density of 2.0
            // this gives 120 px, at 3.0 it gives 180 px.
            int mainChartHeight = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    60,
                    getResources().getDisplayMetrics()
            );
            adContainer.setMinimumHeight(mainChartHeight);
            // View.post queues the runnable on the main thread until the container is attached, so
            // it runs after onCreate has returned and the layout exists.
            adContainer.post(new ActionRunnable(this, 7));
        } else {
            // GONE rather than INVISIBLE, so the empty container takes no space.
            adContainer.setVisibility(View.GONE);
        }

        ViewPager2 pager = findViewById(2131362069);
        pager.setAdapter(new TabPagerAdapter(this, 1));
        TabLayout tabLayout = findViewById(2131362068);
        String[] tabTitles = new String[]{
                getResources().getString(2131952418),
                getResources().getString(2131951639),
                getResources().getString(2131951640),
        };
        // attach() needs the pager's adapter to be set first, which the lines above do; the page
        // count comes from the adapter, not from the three titles.
        new TabLayoutMediator(
                tabLayout,
                pager,
                new TabTitleStrategy(
                        2,
                        tabTitles
                )
        ).attach();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }
}
