/*
 * Creates the OkHttp Cache once per CacheModel, with a 10 × 1024 × 1024 = 10,485,760-byte limit,
 * and returns that same object from every getCache call.
 */
package caching

import android.content.Context
import okhttp3.Cache
import java.io.File

/**
 * Owns the one HTTP cache (in the app's cache dir) that every OkHttp client of the app shares.
 */
class CacheModel(context: Context) {

    private val cache = Cache(File(context.cacheDir, CACHE_DIR), CACHE_SIZE_BYTES)

    fun getCache(): Cache = cache

    companion object {
        private const val CACHE_DIR = "http_cache"
        private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024
    }
}
