/*
 * Turns a comma-separated flag list into a query string, with each item URL-encoded. For example,
 * "a,b c" becomes "?featureFlag=a&featureFlag=b+c", and blank input gives "". Items are not
 * trimmed, and calling buildQuery again replaces query.
 */
package network

import java.net.URLEncoder

class FeatureFlagQuery(params: String) {

    var query = ""
        private set

    init {
        buildQuery(params)
    }

    fun buildQuery(params: String) = StringBuilder().let {
        if (params.isNotBlank()) {
            params.split(",").let { parameters ->
                it.append("?")
                parameters.iterator().let { iterator ->
                    while (iterator.hasNext()) {
                        it.append("featureFlag=")
                        it.append(URLEncoder.encode(iterator.next(), "UTF-8"))
                        if (iterator.hasNext()) it.append("&")
                    }
                }
            }
        }
        query = it.toString()
    }
}
