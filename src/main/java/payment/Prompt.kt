package payment

/**
 * A message shown in a dialog whose button opens [url].
 */
data class Prompt(
    val message: String,
    val buttonText: String,
    val url: String,
)
