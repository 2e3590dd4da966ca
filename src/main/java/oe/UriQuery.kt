/*
 * Two Uri extensions that handle query strings; both check for opaque URIs first.
 */
package oe

import android.net.Uri

/**
 * Appends a raw query string ("k=v" or "k=v&k2=v2") to the URI's existing query. An opaque URI
 * (tel:, mailto:) has no query and is returned as it is: building one would drop its number or address.
 */
fun Uri.appendQuery(query: String): Uri {
    if (isOpaque) return this
    val current = encodedQuery
    // The query is appended as given, already encoded. For example, "a=1" plus "b=2" gives
    // "a=1&b=2"; a repeated key is added again, not replaced.
    val newQuery = if (current.isNullOrEmpty()) query else "$current&$query"
    return buildUpon().encodedQuery(newQuery).build()
}

/**
 * An opaque URI returns false, because queryParameterNames throws UnsupportedOperationException
 * for it.
 */
fun Uri.hasQueryParam(name: String): Boolean =
    isHierarchical && queryParameterNames.contains(name)
