/*
 * Aliases only, so each name is the jxl class itself.
 */
package n3

// jxl's text cell, cell format and font under the shrunk names the income chart's sheet export uses.
typealias d_2 = jxl.write.Label
typealias g_2 = jxl.write.WritableCellFormat
typealias h_2 = jxl.write.WritableFont
