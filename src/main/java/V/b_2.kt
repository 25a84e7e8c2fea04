package V

/** Another name the callers use for the data-binding inflater: [app.databinding.BindingInflater]. */
typealias b_2 = app.databinding.BindingInflater
