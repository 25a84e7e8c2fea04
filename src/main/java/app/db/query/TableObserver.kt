/*
 * Watches the table names given to ObserverBase, and on each change runs SwitchRunnable with task
 * 0 over the adapter on the main thread, inline when already there, otherwise posted through
 * MainThreadExecutor.
 */
package app.db.query

import android.os.Looper
import app.executor.MainThreadExecutor

class TableObserver(tableNames: Array<String?>, transactionAdapter: TransactionAdapter) :
    ObserverBase(tableNames) {
    val adapter: TransactionAdapter

    init {
        this.adapter = transactionAdapter
    }

    override fun onTablesChanged(tables: Set<String>) {
        val executor = MainThreadExecutor.getInstance()
        val refreshTask = SwitchRunnable(this.adapter, 0)
        // Runs at once when already on the main thread, otherwise posts there
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            refreshTask.run()
            return
        }
        executor.postToMainThread(refreshTask)
    }
}
