// Plain stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), a library that the
// Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.firebase.appcheck;

/** Stand-in: the kind of attestation a FirebaseAppCheck uses. */
public interface AppCheckProviderFactory {
}
