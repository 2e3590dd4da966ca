// Plain stand-in for Firebase App Check's Play Integrity provider
// (com.google.firebase:firebase-appcheck-playintegrity), a library that the Maven registry used by
// this build does not serve. Only what the app calls is here.
package com.google.firebase.appcheck.playintegrity;

import com.google.firebase.appcheck.AppCheckProviderFactory;

/** Stand-in: names the Play Integrity attestation; it attests nothing. */
public class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {

	private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();

	public static PlayIntegrityAppCheckProviderFactory getInstance() {
		return INSTANCE;
	}
}
