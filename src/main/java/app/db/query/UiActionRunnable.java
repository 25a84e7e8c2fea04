package app.db.query;

import android.content.SharedPreferences;
import android.view.View;

import com.android.billingclient.api.Purchase;

import java.util.List;

import incomeexpense.incomeexpense.MainActivity;

/**
 * Work handed back to the main thread once a background task has its result; kind selects the
 * screen. Kind 8: the purchases found at start-up on the main screen.
 */
public final class UiActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public UiActionRunnable(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                // A completed purchase restores the premium state that start-up reset, and the
                // banner is hidden.
                MainActivity activity = (MainActivity) target;
                for (Object item : (List) data) {
                    Purchase purchase = (Purchase) item;
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        SharedPreferences.Editor editor = activity.getSharedPreferences("isPremium", 0).edit();
                        activity.updateDateEditor = editor;
                        editor.putInt("premiumStatus", 1);
                        editor.putString("purchaseToken", purchase.getPurchaseToken());
                        editor.putString("subsName", purchase.getProducts().isEmpty() ? null : purchase.getProducts().get(0));
                        editor.apply();
                        activity.binding.adContainer.setVisibility(View.GONE);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
