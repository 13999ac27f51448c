/*
 * Converts a list of API profile records into ReasonItem objects, one for each input record,
 * keeping the input order.
 */
package app.error

import app.graphql.data.UserProfile2
import reason.ReasonItem

abstract class ReasonMapper {

    companion object {
        lateinit var nullCheckMessage: String

        init {
            initStrings(initializing = false)
        }

        private fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(initializing = false)
            }
            // Decode string constants
            nullCheckMessage = StringDecoder.decodeString("")
        }

        @JvmStatic
        fun toErrorReasons(apiReasons: List<UserProfile2>): ArrayList<ReasonItem> {
            return ArrayList<ReasonItem>().apply {
                for (apiReason in apiReasons) {
                    this.add(ReasonItem(apiReason.profileFields))
                }
            }
        }
    }
}
