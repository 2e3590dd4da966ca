// Plain stand-in for Google reCAPTCHA Enterprise for Android (com.google.android.recaptcha:recaptcha),
// a library that the Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.android.recaptcha;

/** Stand-in: the name of the action a token is asked for. */
public final class RecaptchaAction {

	private final String action;

	private RecaptchaAction(String action) {
		this.action = action;
	}

	public static RecaptchaAction custom(String customAction) {
		return new RecaptchaAction(customAction);
	}

	public String getAction() {
		return action;
	}
}
