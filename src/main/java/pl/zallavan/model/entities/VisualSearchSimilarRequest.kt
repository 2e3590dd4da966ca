/*
 * Identifies a product to find similar items for; Java callers may omit trailing optional
 * arguments.
 */
package pl.zallavan.model.entities

import java.io.Serializable

data class VisualSearchSimilarRequest @JvmOverloads constructor(
    val productId: Long,
    val mainCategoryId: String? = null,
    val includeRestricted: Boolean = false,
) : Serializable
