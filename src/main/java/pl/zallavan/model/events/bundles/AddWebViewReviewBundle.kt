/*
 * Carries a survey URL and an optional id as one serializable payload.
 */
package pl.zallavan.model.events.bundles

import java.io.Serializable

class AddWebViewReviewBundle (
        var surveyUrl: String,
        val id: String? = null
): Serializable
