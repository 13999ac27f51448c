/*
 * Shared singleton item built on ComposeItemBase with argument zero.
 */
package app.compose

public object EmptyStateHolder : ComposeItemBase(0)
