package app.format

/** What an entity knows of the section it stands in (its tracking reads these). */
interface SectionDataMarker {
    val requestId: String?
    val row: Int
    val sectionEdgeId: String
    val trackingId: Int?
    val sectionName: String?
    val itemCount: Int
    val limit: Int?
}
