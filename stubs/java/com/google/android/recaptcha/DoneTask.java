// Plain stand-in for Google reCAPTCHA Enterprise for Android (com.google.android.recaptcha:recaptcha),
// a library that the Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.android.recaptcha;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Stand-in helper: a task that has already succeeded and calls listeners on the caller's thread. */
final class DoneTask<T> extends Task<T> {

	private final T result;

	private DoneTask(T result) {
		this.result = result;
	}

	static <T> DoneTask<T> success(T result) {
		return new DoneTask<>(result);
	}

	@Override
	public Task<T> addOnFailureListener(OnFailureListener listener) {
		return this;
	}

	@Override
	public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
		return this;
	}

	@Override
	public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
		return this;
	}

	@Override
	public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
		// Runs the listener at once on the calling thread; the library calls it on the main
		// thread.
		listener.onSuccess(result);
		return this;
	}

	@Override
	public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
		// The activity is ignored, so the listener is not dropped when the activity stops.
		return addOnSuccessListener(listener);
	}

	@Override
	public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
		executor.execute(() -> listener.onSuccess(result));
		return this;
	}

	@Override
	public Exception getException() {
		return null;
	}

	@Override
	public T getResult() {
		return result;
	}

	@Override
	public <X extends Throwable> T getResult(Class<X> type) {
		return result;
	}

	@Override
	public boolean isCanceled() {
		return false;
	}

	@Override
	public boolean isComplete() {
		return true;
	}

	@Override
	public boolean isSuccessful() {
		return true;
	}
}
