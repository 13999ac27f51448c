/*
 * DSL helpers that create a spacer, image-URL or text model, run the caller's builder block on it,
 * and add it to the ModelCollector.
 */
@file:JvmName("EpoxyProcessorKotlinExtensionsKt")

package com.netflix.mediaclient.ui.epoxy_models.api

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.spacer(modelInitializer: SpacerModelBuilder.() -> Unit) {
  add(SpacerModel_().apply(modelInitializer))
}

public fun ModelCollector.imageUrl(modelInitializer: ImageUrlModelBuilder.() -> Unit) {
  add(ImageUrlModel_().apply(modelInitializer))
}

public fun ModelCollector.text(modelInitializer: TextModelBuilder.() -> Unit) {
  add(TextModel_().apply(modelInitializer))
}
