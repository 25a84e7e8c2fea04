/*
 * A suspend function value taking a CoroutineScope; invoking it ignores the scope and calls
 * TransactionAdapter.refresh on the adapter given at construction.
 */
package app.db.query

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that refreshes the adapter's data. */
class ScopedRefreshJob(adapter: TransactionAdapter) : suspend (CoroutineScope) -> Unit {
    val adapter: TransactionAdapter

    init {
        this.adapter = adapter
    }

    override suspend fun invoke(scope: CoroutineScope) {
        TransactionAdapter.refresh(this.adapter)
    }
}
