package g3

/** jxl's workbook settings under the shrunk name the income chart's sheet export uses. */
typealias f_2 = jxl.WorkbookSettings
