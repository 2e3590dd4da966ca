/*
 * Runs Google sign-in and turns its result into a server login whose outcome is reported over
 * EventBus. startSignIn launches Google's sign-in screen for a result, and the hosting activity
 * passes the returned Intent to handleSignInResult. That stores the account email and hands the ID
 * token to startZallavanGoogleLogin, which registers a one-off listener, starts loginWithGoogle
 * and reacts to the GoogleLoginResultEvent. The listener finishes a login activity, asks for
 * account linking or shows an error. The shared signInOptions keep sign-in and sign-out on the
 * same client configuration.
 */
package pl.zallavan.network.account.google

import login.LoginType as AccountProvider
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import de.greenrobot.event.EventBus
import app.errors.ErrorDialogs
import googlelogin.AccountLinkRequiredEvent
import googlelogin.GoogleUseCaseFactory
import googlelogin.LoginSucceededEvent
import loginevents.GoogleLoginResultEvent
import loginevents.LoadingStateEvent
import pl.zallavan.model.exception.MobAPIException
import session.SessionManager

class GoogleLogger {

    @Synchronized
    fun startSignIn(fragmentActivity: FragmentActivity) {
        GoogleSignIn.getClient(fragmentActivity, signInOptions).signInIntent.let {
            // The request code 1017 is what the caller's onActivityResult has to match before
            // handing data to handleSignInResult.
            fragmentActivity.startActivityForResult(it, 1017)
        }
    }

    fun signOut(context: Context) {
        Companion.signOut(context)
    }

    companion object {
        /**
         * The ID token requested here is the one startZallavanGoogleLogin sends. Without it idToken
         * is null and no server login happens.
         */
        val signInOptions: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestIdToken("YOUR_CLIENT_ID.apps.googleusercontent.com")
                .build()

        fun signOut(context: Context) {
            GoogleSignIn.getClient(context, signInOptions).signOut()
        }

        @Throws(ApiException::class)
        fun handleSignInResult(
            activity: Activity,
            data: Intent,
            googleUseCaseFactory: GoogleUseCaseFactory,
            eventBus: EventBus,
            sessionManager: SessionManager
        ) {
            // getResult throws ApiException when sign-in failed or was cancelled, which the caller
            // has to handle; a null account finishes the activity instead.
            val result = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)

            result?.let {
                // The email is saved before the server call, so it is stored even if that login
                // later fails.
                sessionManager.saveSocialLogin(it.email, AccountProvider.GOOGLEPLUS)

                startZallavanGoogleLogin(activity, it.idToken, googleUseCaseFactory, eventBus, sessionManager)
            } ?: activity.finish()
        }

        private fun startZallavanGoogleLogin(
            activity: Activity,
            idToken: String?,
            googleUseCaseFactory: GoogleUseCaseFactory,
            eventBus: EventBus,
            sessionManager: SessionManager
        ) {

            // A null or empty token skips the server call and only posts LoadingStateEvent(0).
            if (!idToken.isNullOrEmpty()) {

                val callback = object {
                    // found by EventBus through its method name
                    @Keep
                    fun onEventMainThread(event: GoogleLoginResultEvent) {

                        // Unregistering on the first event makes the listener handle only one
                        // result.
                        if (eventBus.isRegistered(this)) {
                            eventBus.unregister(this)
                        }

                        val exception = event.error

                        when {
                            exception == null -> {
                                // Only activities whose class name contains LoginActivity get
                                // RESULT_OK and a sticky LoginSucceededEvent; any other caller
                                // just gets LoadingStateEvent(1).
                                if (activity.javaClass.simpleName.contains("LoginActivity")) {
                                    activity.setResult(Activity.RESULT_OK)
                                    eventBus.postSticky(LoginSucceededEvent())
                                } else {
                                    eventBus.post(LoadingStateEvent(1))
                                }

                            }
                            exception is MobAPIException -> {
                                if (exception.isAccountNotLinked()) {

                                    // Stored before the sticky AccountLinkRequiredEvent is posted,
                                    // so a subscriber receiving it already finds the pending token
                                    // and flag set.
                                    sessionManager.savePendingSocialLogin(idToken, AccountProvider.GOOGLEPLUS)
                                    sessionManager.setPendingSocialLogin(true)

                                    eventBus.postSticky(AccountLinkRequiredEvent())
                                } else {

                                    ErrorDialogs.showErrorDialog(activity, event.error)

                                }

                                eventBus.post(LoadingStateEvent(0))
                            }
                            else -> {

                                exception.printStackTrace()

                                ErrorDialogs.showErrorDialog(activity, event.error)

                                eventBus.post(LoadingStateEvent(0))
                            }
                        }
                    }
                }
                // Registered before loginWithGoogle runs so a result posted quickly is not missed;
                // each call creates a new listener object.
                if (!eventBus.isRegistered(callback)) {
                    eventBus.register(callback)
                }

                googleUseCaseFactory.get().loginWithGoogle(idToken)

            } else {
                eventBus.post(LoadingStateEvent(0))
            }
        }
    }
}
