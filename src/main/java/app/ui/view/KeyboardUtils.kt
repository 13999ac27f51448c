/*
 * Hides the soft keyboard for either a Fragment or a TextInputEditText. Each asks the
 * InputMethodManager, looked up through the serviceName string, to hide input for a window token.
 * The string fields are filled by initStrings when the object initializes.
 */
package app.ui.view

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText

object KeyboardUtils {

    @JvmStatic
    fun Fragment.hideKeyboard() {
        // A fragment with no context makes the lookup null, which throws NullPointerException with
        // nullMessage.
        val im = (context?.getSystemService(serviceName)
                ?: throw NullPointerException(nullMessage)) as InputMethodManager
        // With no focused view, a new View supplies the token; a view not attached to a window
        // returns a null windowToken.
        val view = activity?.currentFocus ?: View(context)
        im.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun TextInputEditText.hideKeyboard() {
        val im = (context.getSystemService(serviceName)
                ?: throw NullPointerException(nullMessage)) as InputMethodManager
        im.hideSoftInputFromWindow(windowToken, 0)
    }
    init {
        initStrings()
    }

    lateinit var nullMessage: String
    lateinit var serviceName: String
    lateinit var paramName: String

    // Decodes the string constants of this class.
    @JvmStatic
    fun initStrings(initFlag: Boolean = false) {
        if (initFlag) {
            initStrings(false);
        }
        nullMessage = RoundOutlineProvider.decrypt("")
        serviceName = RoundOutlineProvider.decrypt("")
        paramName = RoundOutlineProvider.decrypt("")
    }

}
