/*
 * Carries the result of background work back to a screen. The creator bundles a kind, the screen
 * object and the result data, and run() casts target and data as that kind requires. Kinds 8 and 9
 * apply billing results on the main and premium screens. Kinds 5 and 7 open a just-written export
 * through openExport, which shows a short message when there is no uri or no app that can view it.
 * Any other kind does nothing.
 */
package app.db.query;

import android.content.SharedPreferences;
import android.view.View;

import com.android.billingclient.api.Purchase;

import java.util.List;

import incomeexpense.incomeexpense.MainActivity;
import incomeexpense.incomeexpense.R;

/**
 * Work handed back to the main thread once a background task has its result; kind selects the
 * screen. Kind 8: the purchases found at start-up on the main screen; kind 9: the products of the
 * premium screen.
 */
public final class UiActionRunnable implements Runnable {
    /**
     * Chooses the branch in run(); target and data must have the types that branch casts to, or
     * run() throws ClassCastException.
     */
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
                // Every purchased item rewrites the same preference keys, so with several
                // purchases the last one's token and product win; items in any other state leave
                // the preferences untouched and the banner visible.
                for (Object item : (List) data) {
                    Purchase purchase = (Purchase) item;
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        SharedPreferences.Editor editor = activity.getSharedPreferences("isPremium", 0).edit();
                        activity.updateDateEditor = editor;
                        editor.putInt("premiumStatus", 1);
                        editor.putString("purchaseToken", purchase.getPurchaseToken());
                        // Only the first product id is kept; a purchase listing no products stores
                        // null.
                        editor.putString("subsName", purchase.getProducts().isEmpty() ? null : purchase.getProducts().get(0));
                        editor.apply();
                        activity.binding.adContainer.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 9: {
                // The premium screen's products are in: each goes under the tag of its row, in the
                // order they were asked for (four subscriptions, then the one-time product), and a
                // row click buys the product under its tag.
                incomeexpense.incomeexpense.RewardedVideoActivity activity = (incomeexpense.incomeexpense.RewardedVideoActivity) target;
                // ids and tags are parallel arrays: the product id at index i is filed under the
                // tag text at index i. For example, a detail whose id equals the product_id_3
                // string is put under the income_category string.
                int[] ids = {R.string.product_id_1, R.string.product_id_2, R.string.product_id_3, R.string.product_id_4, R.string.lifetime_product_id};
                int[] tags = {R.string.expense_tag, R.string.expense_category, R.string.income_category, R.string.expense_plan, R.string.reminder};
                for (Object item : (List) data) {
                    com.android.billingclient.api.ProductDetails details = (com.android.billingclient.api.ProductDetails) item;
                    // Every index is checked, so a detail matching no product id is dropped and is
                    // never offered on the screen.
                    for (int i = 0; i < ids.length; i++) {
                        if (activity.getResources().getString(ids[i]).equals(details.getProductId())) {
                            activity.pendingTags.put(activity.getResources().getString(tags[i]), details);
                        }
                    }
                }
                break;
            }
            case 5: {
                // The account summary's export is written: below Android 10 in the file, else in exportUri.
                incomeexpense.incomeexpense.AccountSummaryActivity activity = (incomeexpense.incomeexpense.AccountSummaryActivity) target;
                // Only the first element of the File array is read; null there means the export
                // went to the uri the activity already holds.
                java.io.File file = ((java.io.File[]) data)[0];
                // FileProvider turns the file into a content uri under the authority package name
                // plus ".provider", which must match a provider the app declares, or getUriForFile
                // throws IllegalArgumentException.
                android.net.Uri uri = file != null ? androidx.core.content.FileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".provider", file) : activity.exportUri;
                // Any file type other than "pdf" is opened as a spreadsheet.
                openExport(activity, uri, "pdf".equals(activity.getFileType()) ? "application/pdf" : "application/vnd.ms-excel");
                break;
            }
            case 7: {
                // The category report's workbook is written: open it in a spreadsheet app.
                openExport((android.app.Activity) target, (android.net.Uri) data, "application/vnd.ms-excel");
                break;
            }
            default:
                break;
        }
    }

    /** Opens the exported file with an app that reads its type; without one, a short message. */
    private static void openExport(android.app.Activity activity, android.net.Uri uri, String type) {
        // A missing uri gets the same message as a missing viewer app.
        if (uri == null) {
            android.widget.Toast.makeText(activity, activity.getResources().getString(2131952241), android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        // Lets the receiving app read the content uri without holding a permission of its own for
        // it.
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, type);
        // With no installed app for the type, startActivity throws ActivityNotFoundException,
        // caught below so the screen keeps running.
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(activity, activity.getResources().getString(2131952241), android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
