package app.ui2;

import android.content.Intent;

import incomeexpense.incomeexpense.BiometricActivity;
import incomeexpense.incomeexpense.MainActivity;

public final class BiometricSuccessAction extends com.bumptech.glide.f_2
{
    public final BiometricActivity activity;
    public BiometricSuccessAction(BiometricActivity biometricActivity){
        this.activity = biometricActivity;
    }
    @Override
    public final void s() {
        BiometricActivity biometricActivity1 = activity;
        biometricActivity1.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
