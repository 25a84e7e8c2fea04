package models

/** Another name the callers use for ViewModelProvider.create: [providers.ProviderFactory]. */
typealias ModelProviders = providers.ProviderFactory
