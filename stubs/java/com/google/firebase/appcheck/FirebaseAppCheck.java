// Plain stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), a library that the
// Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

/**
 * Stand-in: no attestation service is reached. Without an installed provider factory a token
 * request fails, as the library's does; with one it answers a plain, locally made token.
 */
public class FirebaseAppCheck {

	private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

	private volatile AppCheckProviderFactory factory;

	public static FirebaseAppCheck getInstance() {
		// Needs no FirebaseApp, unlike the library's getInstance.
		return INSTANCE;
	}

	public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
		this.factory = factory;
	}

	public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
		final AppCheckProviderFactory installed = factory;
		if (installed == null) {
			return Tasks.forException(new FirebaseException("No AppCheckProvider installed."));
		}
		// forceRefresh is ignored; the library caches tokens and refreshes them on demand.
		final String token = "stand-in-app-check:" + installed.getClass().getSimpleName();
		return Tasks.forResult(new AppCheckToken() {
			@Override
			public String getToken() {
				return token;
			}
		});
	}
}
