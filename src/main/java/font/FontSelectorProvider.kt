package font

/** The transaction-list PDF builder's name for the report fonts. */
typealias FontSelectorProvider = fonts.ReportFonts
