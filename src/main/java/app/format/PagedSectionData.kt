package app.format

/** A section whose entities come in pages: the cursor the next page starts after. */
interface PagedSectionData {
    val endCursor: String?
}
