package binder

/** Another name the callers use for the data-binding inflater: [app.databinding.BindingInflater]. */
typealias BindingInflater = app.databinding.BindingInflater
