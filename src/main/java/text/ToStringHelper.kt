package text

import text.ToStringHelper

/** The closing step of the generated `toString` of the data classes: appends the last value and the close. */
object ToStringHelper {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, close: Char): String =
        builder.append(value).append(close).toString()
}
