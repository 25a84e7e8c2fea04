package providers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [ViewModelProvider.create] as the shrunk code inlined it: the first two arguments are the
 * extras and the name its null check reported; the provider is built from the store, factory
 * and extras.
 */
object ProviderFactory {
    @JvmStatic
    fun create(
        checked: CreationExtras,
        name: String,
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        extras: CreationExtras
    ): ViewModelProvider = ViewModelProvider.create(store, factory, extras)

    @JvmStatic
    fun build(
        checked: CreationExtras,
        name: String,
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        extras: CreationExtras
    ): ViewModelProvider = ViewModelProvider.create(store, factory, extras)
}
