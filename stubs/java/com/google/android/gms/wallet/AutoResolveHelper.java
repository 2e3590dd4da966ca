// Plain stand-in for Google Pay (com.google.android.gms:play-services-wallet), a library that the
// Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

/**
 * Stand-in: plays the payment sheet. Once the task completes, the activity's onActivityResult
 * gets the request code with RESULT_OK and the payment data when the task succeeded, else
 * RESULT_CANCELED and no data, on the main thread (where the task's listener runs) as the real
 * sheet's result would come.
 */
public final class AutoResolveHelper {
	private AutoResolveHelper() {
	}

	public static <TResult> void resolveTask(Task<TResult> task, Activity activity, int requestCode) {
		task.addOnCompleteListener(done -> {
			Intent data = null;
			// A failed task also gives RESULT_CANCELED here; the library answers a failure with
			// RESULT_ERROR and the status in the intent.
			int resultCode = Activity.RESULT_CANCELED;
			if (done.isSuccessful() && done.getResult() instanceof PaymentData) {
				data = new Intent();
				((PaymentData) done.getResult()).putInto(data);
				resultCode = Activity.RESULT_OK;
			}
			deliver(activity, requestCode, resultCode, data);
		});
	}

	private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
		try {
			Method onActivityResult = Activity.class.getDeclaredMethod(
				"onActivityResult", int.class, int.class, Intent.class);
			onActivityResult.setAccessible(true);
			onActivityResult.invoke(activity, requestCode, resultCode, data);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
