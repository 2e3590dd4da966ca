/*
 * Runs a Sign in with Google request through a swappable credential provider and turns its answer
 * into a GoogleSignInResult. getGoogleSignInResult builds a request for the given server client id
 * and asks the provider held in the companion object. It accepts only a custom credential of the
 * Google ID token type and returns its ID token. Any other credential, a token parse error or a
 * thrown exception becomes a failure, except a cancellation, which is handled separately.
 */
package pl.zallavan.lite.managers

import android.app.Activity
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import pl.zallavan.lite.managers.GoogleSignInResult.GoogleSignInCredential
import pl.zallavan.lite.managers.GoogleSignInResult.GoogleSignInFailure
import pl.zallavan.lite.managers.GoogleSignInResult.GoogleSignInSuccess

class GoogleSignInManager(private val activity: Activity, private val serviceClientId: String) {
    
    suspend fun getGoogleSignInResult(): GoogleSignInResult {
        return try {
            val googleIdOption = GetSignInWithGoogleOption.Builder(serviceClientId).build()
            val request = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build()
            
            val result = credentialProvider.getCredential(activity, request)
            // A non-custom credential and a custom one of another type both give the same
            // "Unexpected type of credential" failure.
            return when (val credential = result.credential) {
                is CustomCredential -> {
                    if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                        try {
                            // createFrom reads the token out of the credential's data bundle. A
                            // malformed bundle throws GoogleIdTokenParsingException, which becomes
                            // a failure carrying that exception.
                            val googleCredential = GoogleIdTokenCredential.createFrom(credential.data)
                            GoogleSignInCredential(googleCredential.idToken)
                        } catch (e: GoogleIdTokenParsingException) {
                            GoogleSignInFailure(e)
                        }
                    } else {
                        GoogleSignInFailure(Exception("Unexpected type of credential"))
                    }
                }
                
                else -> {
                    GoogleSignInFailure(Exception("Unexpected type of credential"))
                }
            }
 
        } catch (e: GetCredentialException) {
            // A cancelled request maps to GoogleSignInSuccess, which carries no token. Every other
            // credential error becomes a failure with that exception.
            if (e is GetCredentialCancellationException) {
                GoogleSignInSuccess
            } else {
                GoogleSignInFailure(e)
            }
        } catch (e: Exception) {
            // Any other exception, whether from building the request or from the provider, is
            // wrapped in a failure rather than thrown.
            GoogleSignInFailure(e)
        }
    }
    
    /**
     * Host boundary: the Google credential provider (Credential Manager and its account sheet),
     * which cannot answer under Robolectric. A test or the start command replaces it to answer
     * with a credential or a cancel; the project's own code runs from its answer on.
     */
    interface CredentialProvider {
        @Throws(GetCredentialException::class)
        suspend fun getCredential(activity: Activity, request: GetCredentialRequest): GetCredentialResponse
    }

    /**
     * The provider is shared mutable state on the class. A replacement therefore applies to every
     * manager instance until it is set back.
     */
    companion object {
        /** Credential Manager itself, outside tests and the start command. */
        @JvmStatic
        var credentialProvider: CredentialProvider = object : CredentialProvider {
            override suspend fun getCredential(activity: Activity, request: GetCredentialRequest): GetCredentialResponse {
                val credentialManager = CredentialManager.create(activity)
                // A CredentialManager is created for the activity on each call, and its stored
                // credential state is cleared before the request is made.
                credentialManager.clearCredentialState(ClearCredentialStateRequest())
                return credentialManager.getCredential(activity, request)
            }
        }
    }
}
