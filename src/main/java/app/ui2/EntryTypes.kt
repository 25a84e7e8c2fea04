package app.ui2

/** Another name the callers use for the transfer-name lists: [app.ui2.TransferLabels]. */
typealias EntryTypes = app.ui2.TransferLabels
