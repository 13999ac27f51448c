package app.format

import app.compose.Element

/** An element that fills a whole lazy list: the server-driven page. */
interface LazyItemData : Element
