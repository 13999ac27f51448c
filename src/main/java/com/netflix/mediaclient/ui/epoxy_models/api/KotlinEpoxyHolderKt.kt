/*
 * Property delegates that let KotlinEpoxyHolder subclasses declare child views by id. Each bind
 * function wraps a view getter in Lazy, so the lookup runs on the first read of the property and
 * the result is cached. That first read must come after bindView has set itemView. Required
 * variants throw IllegalStateException, with the id and property name in the message, when a view
 * is missing; optional variants yield null or leave the view out.
 */
@file:JvmName("KotlinEpoxyHolderKt")

package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view lookup run against a holder; it returns null when nothing matches, except for the
 * itemView fallback getter, which never does.
 */
private typealias ViewGetter = KotlinEpoxyHolder.(id: Int) -> View?

fun KotlinEpoxyHolder.findViewOrItemView(id: Int): View =
  itemView.findViewById(id) ?: itemView

fun KotlinEpoxyHolder.findView(id: Int): View? =
  itemView.findViewById(id)

private fun ViewGetter.invokeViewGetter(
  id: Int,
  thisRef: Any?,
  property: KProperty<*>
): View? = this(thisRef as KotlinEpoxyHolder, id)

/**
 * Ids with no matching view are dropped, so the list may be shorter than ids or empty.
 */
private fun ViewGetter.findOptionalViews(
  ids: IntArray,
  thisRef: Any?,
  property: KProperty<*>
): List<View> = ids.map {
  this(thisRef as KotlinEpoxyHolder, it)
}.filterNotNull()

private fun ViewGetter.findRequiredViews(
  ids: IntArray,
  thisRef: Any?,
  property: KProperty<*>
): List<View> = ids.map {
  this(thisRef as KotlinEpoxyHolder, it) ?: throw IllegalStateException(
    "${Lazy.decode("")}$it${Lazy.decode("")}${property.name}${Lazy.decode("")}"
  )
}

private fun ViewGetter.getRequiredView(
  id: Int,
  thisRef: Any?,
  property: KProperty<*>
): View =
  this(thisRef as KotlinEpoxyHolder, id) ?: throw IllegalStateException(
    "${Lazy.decode("")}$id${Lazy.decode("")}${property.name}${Lazy.decode("")}"
  )

private fun ViewGetter.lazyOptionalView(
  id: Int
) = Lazy { thisRef: Any?, property: KProperty<*> ->
  invokeViewGetter(id, thisRef, property)
}

private fun ViewGetter.lazyOptionalViews(
  ids: IntArray
) = Lazy { thisRef: Any?, property: KProperty<*> -> findOptionalViews(ids, thisRef, property) }

private fun ViewGetter.lazyRequiredView(
  id: Int
) = Lazy { thisRef: Any?, property: KProperty<*> -> getRequiredView(id, thisRef, property) }

private fun ViewGetter.lazyRequiredViews(
  ids: IntArray
) = Lazy { thisRef: Any?, property: KProperty<*> -> findRequiredViews(ids, thisRef, property) }

/**
 * This getter returns null for a missing id; only the lazyRequired wrappers turn that null into an
 * exception.
 */
private val requiredViewGetter: ViewGetter
  get() = KotlinEpoxyHolder::findView

private val viewOrItemViewGetter: ViewGetter
  get() = KotlinEpoxyHolder::findViewOrItemView

@Suppress("UNCHECKED_CAST")
fun <V : View> KotlinEpoxyHolder.bindOptionalView(
  id: Int
): ReadOnlyProperty<KotlinEpoxyHolder, V?> = requiredViewGetter.lazyOptionalView(
  id
) as ReadOnlyProperty<KotlinEpoxyHolder, V?>

@Suppress("UNCHECKED_CAST")
fun <V : View> KotlinEpoxyHolder.bindOptionalViews(
  vararg ids: Int
): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> = requiredViewGetter.lazyOptionalViews(
  ids
) as ReadOnlyProperty<KotlinEpoxyHolder, List<V>>

/**
 * With orItemView true, a missing id resolves to itemView itself, so the lookup never throws; the
 * view's type is only checked where the property is used.
 */
@Suppress("UNCHECKED_CAST")
fun <V : View> KotlinEpoxyHolder.bindRequiredView(
  id: Int,
  orItemView: Boolean = false
): ReadOnlyProperty<KotlinEpoxyHolder, V> = (if (orItemView) viewOrItemViewGetter else requiredViewGetter).lazyRequiredView(
  id
) as ReadOnlyProperty<KotlinEpoxyHolder, V>

@Suppress("UNCHECKED_CAST")
fun <V : View> KotlinEpoxyHolder.bindRequiredViews(
  vararg ids: Int
): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> = requiredViewGetter.lazyRequiredViews(
  ids
) as ReadOnlyProperty<KotlinEpoxyHolder, List<V>>
