package search

import pl.zallavan.model.entities.VisualSearchUrlResponse

/**
 * Pairs a visual-search URL response with an error that is null unless one is given.
 */
data class VisualSearchUrlEvent(
    val response: VisualSearchUrlResponse?,
    override val error: Exception? = null
) : SearchResult(error)
