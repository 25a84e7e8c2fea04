package viewmodels

/** Another name the callers use for ViewModelProvider.create: [providers.ProviderFactory]. */
typealias ProviderFactory = providers.ProviderFactory
