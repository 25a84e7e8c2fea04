/*
 * Sets up an edge-to-edge screen for scheduled transactions and hands the activity to a
 * RecurringTransactionTask run on a background thread, unless a stored preference turns automatic
 * adding off. The category and recurring view models are fetched before that preference check, so
 * they exist whether the screen stays open or redirects.
 */
package incomeexpense.incomeexpense

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import core.CategoryViewModel
import core.RecurringTransactionTask
import core.RecurringTransactionViewModel
import insets.InsetsListener
import java.util.concurrent.Executors

class AddRecurringTransactionActivity : BaseActivity() {

    lateinit var transactionViewModel: RecurringTransactionViewModel
    lateinit var recurringViewModel: CategoryViewModel
    var startTimeMillis: Long = 0

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.add_recurring_transaction)

        window.setBackgroundDrawable(null)

        setTitle(R.string.schedule)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.addRecurringTransactionActivityId), InsetsListener(3))

        WindowCompat.getInsetsController(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = false

        recurringViewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
        transactionViewModel = ViewModelProvider(this).get(RecurringTransactionViewModel::class.java)

        // A stored 0 opens MainActivity and closes this screen. A missing key reads as 1, so the
        // task runs by default. The return stops the task from starting after finish().
        if(getSharedPreferences("addRecurringTransAutomatically", MODE_PRIVATE).getInt("addRecurringTransAutomatically", 1) == 0) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }

        Executors.newSingleThreadExecutor().execute(RecurringTransactionTask(this, 0))
    }
}
