// Plain stand-in for Google reCAPTCHA Enterprise for Android (com.google.android.recaptcha:recaptcha),
// a library that the Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in: no reCAPTCHA service is reached. The client is ready at once and its tokens are plain
 * text naming the action. Its tasks are complete when returned and call their
 * listeners on the caller's thread.
 */
public final class Recaptcha {

	private Recaptcha() {
	}

	/**
	 * The site key and both timeouts are ignored.
	 */
	public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey, long timeout) {
		RecaptchaTasksClient client = (action, executeTimeout) ->
			DoneTask.success("stand-in-recaptcha:" + action.getAction());
		return DoneTask.success(client);
	}
}
