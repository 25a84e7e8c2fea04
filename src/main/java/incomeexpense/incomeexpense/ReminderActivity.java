/*
 * Shows the notification screen as tabs held in a ViewPager2. The pager adapter and the tab title
 * strategy are both built with the code 4. TabLayoutMediator joins the TabLayout to the pager, so
 * tab selection and page swipes follow each other. The adapter must be set before the mediator is
 * attached.
 */
package incomeexpense.incomeexpense;

import app.ui2.CallbackAdapter;
import app.ui2.TabPagerAdapter;
import app.ui2.TabTitleStrategy;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import theme.ThemeHelper;

import androidx.appcompat.app.ActionBar;

import java.util.WeakHashMap;

public class ReminderActivity extends BaseActivity {


    public ReminderActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        getWindow().setBackgroundDrawable(null);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final View rootView = findViewById(R.id.main);

        ViewCompat.setOnApplyWindowInsetsListener(rootView, new CallbackAdapter(1));
        {
            // Picks the insets controller that matches the API level
            Window window = getWindow();
            View view = window.getDecorView();
            boolean isLightTextColor = false;
            int sdkInt = Build.VERSION.SDK_INT;
            // Unlike the sibling screens, this one constructs the controller directly instead of
            // getting it from WindowCompat.
            new WindowInsetsControllerCompat(window, view).setAppearanceLightStatusBars(isLightTextColor);
        }

        setTitle(getResources().getString(R.string.notification));

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        // The adapter must be set before attach below, because TabLayoutMediator.attach throws
        // when the pager has no adapter.
        viewPager.setAdapter(new TabPagerAdapter(this, 4));

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // attach creates one tab per adapter item and asks the strategy for each tab's text. The
        // two label strings are resolved once, at this point.
        new TabLayoutMediator(tabLayout, viewPager, new TabTitleStrategy(4, new String[]{getResources().getString(2131952431), getResources().getString(R.string.all)})).attach();

    }


}
