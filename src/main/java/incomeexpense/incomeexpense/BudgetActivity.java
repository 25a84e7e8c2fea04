/*
 * Budget screen: a toolbar with an up arrow, three tabs (balance, plans, debts) on a ViewPager2,
 * and an optional ad banner. The pager gets its pages from TabPagerAdapter, and TabLayoutMediator
 * links the tabs to them using TabTitleStrategy for the titles. If AdPolicy allows ads, the ad
 * work is posted to the container. Otherwise the container is hidden. adView stays null until it
 * is assigned, and onResume and onDestroy skip it while it is null.
 */
package incomeexpense.incomeexpense;

import ads.AdPolicy;

import app.tasks2.ActionRunnable;
import app.ui2.MultiListener;
import app.ui2.TabPagerAdapter;
import app.ui2.TabTitleStrategy;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.appcompat.app.ActionBar;

import edge.EdgeToEdgeHelper;

public class BudgetActivity extends BaseActivity {

	public FrameLayout adContainer;
	public AdView adView;
	public static final int DEFAULT_PAGE = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		EdgeToEdgeHelper.enable(this);
		super.onCreate(savedInstanceState);
		// This replaces the items_layout that BaseActivity.onCreate set.
		setContentView(R.layout.budget_layout);
		getWindow().setBackgroundDrawable(null);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
		}
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainContainer_budget), new MultiListener(8));
		
		Window window = getWindow();
		
		int sdk = Build.VERSION.SDK_INT;
		// Passing false asks for light status-bar icons, for use over a dark bar.
		new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
		
		setTitle(getResources().getString(R.string.menuBudget));

		//Page Tab Layout
		ViewPager2 viewPager2 = findViewById(R.id.pagerBudget);
		// DEFAULT_PAGE (0) is passed to the adapter as its starting argument.
		viewPager2.setAdapter(new TabPagerAdapter(this, DEFAULT_PAGE));

		TabLayout tabLayout = (TabLayout)findViewById(R.id.tabBudget);
		String[] budgetTabTitles = {
				getResources().getString(R.string.balance), 
				getResources().getString(R.string.plans), 
				getResources().getString(R.string.debts)
		};

		//Attach Tab items
		new TabLayoutMediator(tabLayout, viewPager2, new TabTitleStrategy(0, budgetTabTitles)).attach();

		//ADs
		adContainer = (FrameLayout) findViewById(R.id.ad_container_budget);
		if (AdPolicy.shouldShowAds(this)) {
			// post runs the ad work on the UI queue after the current layout pass, once the
			// container is attached.
			adContainer.post(new ActionRunnable(this, 5));
		} else {
			// GONE also gives up the container's space in the layout, unlike INVISIBLE.
			adContainer.setVisibility(View.GONE);
		}

   }

	@Override
	public final void onDestroy() {
		if (adView != null) {
			// The ad is destroyed before super.onDestroy so that its resources are released while
			// the activity still exists.
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
