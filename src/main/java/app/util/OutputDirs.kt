package app.util

import android.content.Context
import java.io.File

/**
 * Where the app writes files it makes.
 */
object OutputDirs {

    /** The directory for edited images, in the app's cache (made if missing). */
    fun getOutputDir(context: Context): File =
        File(context.cacheDir, "edited_images").apply { mkdirs() }
}
