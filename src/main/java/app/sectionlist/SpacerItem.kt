package app.sectionlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

var stateCounter = 9025

// Empty space between list items
val SpacerItem: @Composable LazyItemScope.() -> Unit = {
    // The counter keeps its start value, so this loop is never entered
    if ((stateCounter xor 0x2341) != 0) {
        while (true) {
            val counter = stateCounter
            val next = counter + 13
            if (next == 54) {
                stateCounter = (counter shr 43) * 27
            } else if (next != 223) {
                continue
            }
            while (true) {
                stateCounter = stateCounter * 55 xor 0x1d25
            }
        }
    }
    Box(Modifier.height(6.dp))
}
