// Plain stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), a library that the
// Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.firebase.appcheck;

/** Stand-in: an App Check token. */
public abstract class AppCheckToken {

	public abstract String getToken();
}
