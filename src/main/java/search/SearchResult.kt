package search

/**
 * Outcome of a product search; [error] is set when the search failed.
 */
open class SearchResult(open val error: Exception?)
