/*
 * Passes LABEL to KeyedBase; the companion's init fills it through RunningStatistics.decryptString
 * on first class initialisation.
 */
package app.stats2

import logging.KeyedBase

class DefaultLabelHolder : KeyedBase(LABEL) {
    companion object {
        var LABEL: String = ""

        init {
            initLabel(false)
        }

        fun initLabel(forced: Boolean) {
            if (forced) {
                initLabel(false)
            }
            LABEL = RunningStatistics.decryptString("")
        }
    }
}
