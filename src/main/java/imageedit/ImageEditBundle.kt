package imageedit

import java.io.Serializable

/**
 * An image handed to and back from the editor: [imagePath] is the image's Uri as a string
 * (file:// or content://), with the size of the source image.
 */
data class ImageEditBundle(
    val imagePath: String,
    val sourceWidth: Int,
    val sourceHeight: Int,
) : Serializable
