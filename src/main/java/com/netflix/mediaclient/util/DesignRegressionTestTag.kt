package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags a Compose element so that design-regression tests can find it. */
fun Modifier.designRegressionTestTag(tag: String): Modifier = testTag(tag)
