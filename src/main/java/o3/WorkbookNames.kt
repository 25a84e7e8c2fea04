package o3

/** jxl's writable workbook under the shrunk name the income chart's sheet export uses. */
typealias w0_2 = jxl.write.WritableWorkbook
