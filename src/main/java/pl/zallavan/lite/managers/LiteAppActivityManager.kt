/*
 * Runs barcode (EAN) product lookups and image-based visual searches on a background IO
 * dispatcher, then hands each outcome or its exception to a caller callback on the main
 * dispatcher. Each public find method starts a new coroutine scope, calls the private helper that
 * wraps the matching use case, and switches to Main before invoking the callback. refreshConfig
 * just forwards to the config use case.
 */
package pl.zallavan.lite.managers

import android.graphics.Bitmap
import productsearch.EanProductUseCase
import productsearch.VisualSearchUseCase
import app.ui.toBase64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.zallavan.model.entities.EanProducts
import pl.zallavan.model.entities.VisualSearchRequest
import pl.zallavan.model.entities.VisualSearchUrlResponse
import search.EanProductsResult
import search.VisualSearchUrlEvent
import app.screenshot.ApplicationConfigUseCase

class LiteAppActivityManager(
    private val eanProductUseCase: EanProductUseCase,
    private val visualSearchUseCase: VisualSearchUseCase,
    private val applicationConfigUseCase: ApplicationConfigUseCase
) {

    @Throws(Exception::class)
    private fun getEanProducts(ean: String): EanProducts? = eanProductUseCase.execute(ean)

    /**
     * A null bitmap is sent as an empty image string instead of being rejected.
     */
    private fun getVisualSearchResponse(bitmap: Bitmap?): VisualSearchUrlResponse {
        return visualSearchUseCase.execute(
            VisualSearchRequest(
                image = bitmap?.toBase64() ?: ""
            )
        )
    }

    fun refreshConfig() {
        applicationConfigUseCase.refresh()
    }

    fun findEanProducts(code: String, onEANResult: ((EanProductsResult) -> Unit)) {
        val coroutineScope = CoroutineScope(Dispatchers.IO)

        // Any exception from the use case is caught, so the callback receives either a result or
        // an error.
        coroutineScope.launch {
            try {
                val eanProducts = getEanProducts(code)
                withContext(Dispatchers.Main) {
                    // The !! turns a null lookup result into a NullPointerException, which the
                    // catch below reports as an error result.
                    onEANResult.invoke(EanProductsResult(eanProducts!!))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onEANResult.invoke(EanProductsResult(e))
                }
            }
        }
    }

    fun findVisualSearchUrl(
        image: Bitmap,
        onVisualSearchUrlEvent: ((VisualSearchUrlEvent) -> Unit)
    ) {
        val coroutineScope = CoroutineScope(Dispatchers.IO)

        coroutineScope.launch {
            try {
                val urlResponse = getVisualSearchResponse(image)
                withContext(Dispatchers.Main) {
                    onVisualSearchUrlEvent.invoke(VisualSearchUrlEvent(response = urlResponse))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The error event pairs a null response with the caught exception.
                    onVisualSearchUrlEvent.invoke(VisualSearchUrlEvent(response = null, error = e))
                }
            }
        }
    }
}
