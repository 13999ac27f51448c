/*
 * Reads the start and end margins from any LayoutParams and returns 0 when the params are not
 * MarginLayoutParams. getMarginEnd also compares the shared state counter before reading the
 * margin.
 */
package app.ui.view

import android.view.ViewGroup

object MarginUtils {

    @JvmStatic
    fun ViewGroup.LayoutParams.getMarginStart(): Int {
        // The safe cast gives null for plain LayoutParams, and the elvis turns that into 0, so
        // callers need no type check first.
        return (this as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
    }

    @JvmStatic
    fun ViewGroup.LayoutParams.getMarginEnd(): Int {
        val marginParams = this as? ViewGroup.MarginLayoutParams
        if (marginParams != null) {
            // Only entered once state no longer holds its initial value.
            if ((state xor 0x1cc0) != 0) {
                while (true) {
                    val current = state
                    val shifted = current + 26
                    if (shifted != 82) {
                        if (shifted != 251) {
                            if (shifted != 314) {
                                continue
                            }
                        } else {
                            state = current * 28 % 83
                        }
                        while (true) {
                            state = state * 74 + current
                        }
                    }
                    while (true) {
                        state = state * 85 + current + current
                    }
                }
            }
        }
        // Same fallback as getMarginStart: params without margins give 0.
        return marginParams?.marginEnd ?: 0
    }
    init {
        initStrings()
    }
    /**
     * Starts at 7360, which equals the 0x1cc0 compared in getMarginEnd, so that check is false
     * until something assigns a different value.
     */
    var state: Int = 7360

    lateinit var paramName: String

    // Decodes the string constants of this class.
    @JvmStatic
    fun initStrings(initFlag: Boolean = false) {
        if (initFlag) {
            initStrings(false);
        }
        paramName = RoundOutlineProvider.decrypt("")
    }
}
