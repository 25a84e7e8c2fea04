// Stand-in for MPAndroidChart's Description (the chart library is not served): the chart's caption.
package com.github.mikephil.charting.components;

/**
 * Empty here; the library's default text is "Description Label".
 */
public class Description {
    public String text = "";
}
