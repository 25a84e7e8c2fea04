package m3

/** jxl's colours under the shrunk name the income chart's sheet export uses. */
typealias d_2 = jxl.format.Colour
