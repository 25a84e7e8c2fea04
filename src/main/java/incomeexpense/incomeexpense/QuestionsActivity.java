package incomeexpense.incomeexpense;

import app.ui2.DecorViewInsets;
import app.ui2.MultiListener;
import app.ui2.ViewClickListener;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.F0_2;
import androidx.core.view.G0_2;
import androidx.core.view.H0_2;
import androidx.core.view.I0_2;
import androidx.core.view.N_2;
import androidx.core.view.X;

import theme.ThemeHelper;

import compat.SupportActionBar;

import java.util.WeakHashMap;

/**
 * Shows the questions layout under a toolbar with an up arrow and a done button.
 */
public class QuestionsActivity extends BaseActivity {


    public QuestionsActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The theme comes first so that super.onCreate and setContentView inflate with it.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        // With the window background removed, the layout has to paint its whole area itself, or
        // stale pixels show through.
        getWindow().setBackgroundDrawable(null);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        SupportActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final View rootView = findViewById(R.id.main);

        // Loads the view helper class before the insets listener is registered
        WeakHashMap viewCompatMap = X.a;
        N_2.k(rootView, new MultiListener(29));
        {
            // Picks the insets controller that matches the API level
            Window window = getWindow();
            View view = window.getDecorView();
            DecorViewInsets decorViewInsets = new DecorViewInsets(view);
            boolean isLightTextColor = false;
            int sdkInt = Build.VERSION.SDK_INT;
            (sdkInt >= 35 ? new I0_2(window, decorViewInsets)
                    : sdkInt >= 30 ? new H0_2(window, decorViewInsets)
                    : sdkInt >= 26 ? new G0_2(window, decorViewInsets)
                    : new F0_2(window, decorViewInsets)).F(isLightTextColor);
        }

        setTitle(getResources().getString(R.string.questions_new));

        Button yourId = findViewById(R.id.btn_done);
        yourId.setOnClickListener(new ViewClickListener(this, 6));

    }


}
