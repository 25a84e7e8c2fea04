package incomeexpense.incomeexpense

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * LiveData.observe under the shrunk build's name d, which the transaction list's forty-odd
 * observer registrations call.
 */
internal fun <T> LiveData<T>.d(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
