package common

/** Another name the callers use for the transfer-name lists: [app.ui2.TransferLabels]. */
typealias FilterDefaults = app.ui2.TransferLabels
