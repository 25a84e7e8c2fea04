package common

/** Another name the callers use for ViewModelProvider.create: [providers.ProviderFactory]. */
typealias ProviderBuilder = providers.ProviderFactory
