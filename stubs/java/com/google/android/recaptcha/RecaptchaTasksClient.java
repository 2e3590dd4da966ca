// Plain stand-in for Google reCAPTCHA Enterprise for Android (com.google.android.recaptcha:recaptcha),
// a library that the Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

/** Stand-in: hands out tokens for actions. */
public interface RecaptchaTasksClient {

	Task<String> executeTask(RecaptchaAction action, long timeout);
}
