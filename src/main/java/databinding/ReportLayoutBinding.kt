package databinding

/** The payment-method transactions screen's binding under the name the screen uses. */
typealias ReportLayoutBinding = app.ui.binding.FormBinding
