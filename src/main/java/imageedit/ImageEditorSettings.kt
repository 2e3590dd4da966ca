package imageedit

import java.io.Serializable

/**
 * Editor settings. [aspectX]/[aspectY] fix the crop frame's ratio (-1/-1 = free crop); the edited
 * image is scaled down to fit [maxWidth] x [maxHeight]. [flags] carries extra editor options
 * (0 = none; nothing in this version reads them).
 */
class ImageEditorSettings(
    val aspectX: Int,
    val aspectY: Int,
    val maxWidth: Int,
    val maxHeight: Int,
    val flags: Int,
) : Serializable
