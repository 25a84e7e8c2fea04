/*
 * Shows the questions layout with a back-enabled toolbar and a done button, whose click is handled
 * by a listener bound to this activity. onCreate applies the theme before super.onCreate so the
 * inflated layout uses it. It then sets up the toolbar, window insets, status-bar appearance and
 * title, in that order.
 */
package incomeexpense.incomeexpense;

import app.ui2.MultiListener;
import app.ui2.ViewClickListener;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import theme.ThemeHelper;


import java.util.WeakHashMap;

public class QuestionsActivity extends BaseActivity {


    public QuestionsActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        // Clearing the window background leaves the layout's own background as the only one drawn.
        getWindow().setBackgroundDrawable(null);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final View rootView = findViewById(R.id.main);

        // Loads the view helper class before the insets listener is registered
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new MultiListener(29));
        {
            // Picks the insets controller that matches the API level
            Window window = getWindow();
            View view = window.getDecorView();
            boolean isLightTextColor = false;
            int sdkInt = Build.VERSION.SDK_INT;
            WindowCompat.getInsetsController(window, view).setAppearanceLightStatusBars(isLightTextColor);
        }

        // The title is set after setSupportActionBar, so it goes to the toolbar installed above.
        setTitle(getResources().getString(R.string.questions_new));

        Button yourId = findViewById(R.id.btn_done);
        yourId.setOnClickListener(new ViewClickListener(this, 6));

    }


}
