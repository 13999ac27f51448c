package app.compose

/** What adding a section to the lazy list gives back: [EmptyStateHolder] when the list must ask for more, else [StringDecoder]. */
public abstract class ComposeItemBase(@Suppress("UNUSED_PARAMETER") kind: Int)
