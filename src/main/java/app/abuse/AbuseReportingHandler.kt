/*
 * Turns a complaint URI into a screenshot upload. The form id is read first, and
 * SaveScreenshotUseCase runs only inside ScreenCapture's callback, once a bitmap exists.
 */
package app.abuse

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.capture2.ScreenCapture
import app.screenshot.SaveScreenshotUseCase
import app.ui.toBase64
import pl.zallavan.abuse.models.SaveScreenshotRequest

/**
 * When the page opens a complaint form, sends a screenshot of the screen the user complains about,
 * tagged with the form's id (the URL's formId parameter, else its last path segment).
 */
class AbuseReportingHandler(
    private val context: Context,
    private val saveScreenshotUseCase: SaveScreenshotUseCase,
) {

    fun handleComplaint(uri: Uri) {
        // For ...?formId=7 the id is 7, and for .../form/7 it is also 7; with neither, nothing is
        // captured.
        val formId = uri.getQueryParameter(FORM_ID_PARAMETER) ?: uri.lastPathSegment ?: return
        // A context that is not an Activity reaches ScreenCapture as null; a null bitmap in the
        // callback sends nothing.
        ScreenCapture(context as? Activity).capture { bitmap ->
            bitmap?.let {
                saveScreenshotUseCase.execute(SaveScreenshotRequest(formId, it.toBase64()))
            }
        }
    }

    companion object {
        private const val FORM_ID_PARAMETER = "formId"
    }
}
