/*
 * Appends one colour to the list and returns index plus step, so index 2 with step 1 returns 3.
 */
package app.listutil

/** The payment-method chart's palette copy: adds one colour and returns the next index. */
object ListAppender {
    @JvmStatic
    fun addAndAdvance(value: Int, list: MutableList<Int>, index: Int, step: Int): Int {
        list.add(value)
        return index + step
    }
}
