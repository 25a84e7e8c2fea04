package app.interop

/** The callback hub under the name the transfer and subcategory screens use. */
typealias InteropCallbackAdapter = app.interop.CallbackAdapter
