package app.workbook

/** The category charts' name for jxl's workbook settings. */
typealias WorkbookOptions = jxl.WorkbookSettings
