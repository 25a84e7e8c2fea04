/*
 * Base activity that applies the language stored in the "setLanguage" preference, falling back to
 * the device language. attachBaseContext wraps the context before the activity uses it, and
 * onConfigurationChanged applies the language again after a configuration change. onCreate sets
 * items_layout, and subclasses replace it by calling setContentView again.
 */
package incomeexpense.incomeexpense;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import app.interop.CallbackAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
	
	
	
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.items_layout);
	}
	 @Override
	 public final void onConfigurationChanged(Configuration newConfig){
			super.onConfigurationChanged(newConfig);
			// Here the locale is applied to this activity itself, and the returned context is not
			// used.
			CallbackAdapter.applyLocale(this, getSharedPreferences("setLanguage", 0).getString("setLanguage", Locale.getDefault().getLanguage()));	
		}
		@Override
		public final void attachBaseContext(Context context){
			super.attachBaseContext(CallbackAdapter.applyLocale(context, context.getSharedPreferences("setLanguage", 0).getString("setLanguage", Locale.getDefault().getLanguage())));
		}
		
}
