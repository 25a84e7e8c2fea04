package app.table

/** The category charts' name for jxl's writable workbook. */
typealias WorkbookWriter = jxl.write.WritableWorkbook
