package app.ui2

/** Another name the callers use for the transfer-name lists: [app.ui2.TransferLabels]. */
typealias CategoryLists = app.ui2.TransferLabels
