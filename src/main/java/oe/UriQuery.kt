package oe

import android.net.Uri

/**
 * Appends a raw query string ("k=v" or "k=v&k2=v2") to the URI's existing query.
 */
fun Uri.appendQuery(query: String): Uri {
    val current = encodedQuery
    val newQuery = if (current.isNullOrEmpty()) query else "$current&$query"
    return buildUpon().encodedQuery(newQuery).build()
}

fun Uri.hasQueryParam(name: String): Boolean =
    isHierarchical && queryParameterNames.contains(name)
