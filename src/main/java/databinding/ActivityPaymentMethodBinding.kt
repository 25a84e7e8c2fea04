package databinding

/** The payment-method list screen's binding under the name the screen uses. */
typealias ActivityPaymentMethodBinding = app.ui.binding.RecyclerBaseBinding
