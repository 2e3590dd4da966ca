/*
 * Asks the migration API, on the IO dispatcher, whether the user must move elsewhere, and turns
 * the answer into a Prompt.
 */
package app.screenshot

import api.MigrationApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payment.Prompt

class ApplicationMigrationUseCase(
    private val service: MigrationApiService,
) {
    /**
     * The prompt to show when the API asks the user to move to another app; null when no
     * migration is asked for or the check fails.
     */
    suspend fun execute(): Prompt? = withContext(Dispatchers.IO) {
        try {
            val info = service.checkMigration().execute().takeIf { it.isSuccessful }?.body()
            // Without a url there is no prompt even when migration is required; a missing message
            // or button text becomes an empty string.
            if (info != null && info.isMigrationRequired && info.url != null) {
                Prompt(info.message.orEmpty(), info.buttonText.orEmpty(), info.url)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
