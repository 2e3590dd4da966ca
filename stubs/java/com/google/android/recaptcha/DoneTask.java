// Plain stand-in for Google reCAPTCHA Enterprise for Android (com.google.android.recaptcha:recaptcha),
// a library that the Maven registry used by this build does not serve. Only what the app calls is here.
package com.google.android.recaptcha;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** Stand-in helper: a task that is already complete and calls listeners on the caller's thread. */
final class DoneTask<T> extends Task<T> {

	private final T result;
	private final Exception exception;

	private DoneTask(T result, Exception exception) {
		this.result = result;
		this.exception = exception;
	}

	static <T> DoneTask<T> success(T result) {
		return new DoneTask<>(result, null);
	}

	@Override
	public Task<T> addOnFailureListener(OnFailureListener listener) {
		if (exception != null) {
			listener.onFailure(exception);
		}
		return this;
	}

	@Override
	public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
		return addOnFailureListener(listener);
	}

	@Override
	public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
		if (exception != null) {
			executor.execute(() -> listener.onFailure(exception));
		}
		return this;
	}

	@Override
	public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
		if (exception == null) {
			listener.onSuccess(result);
		}
		return this;
	}

	@Override
	public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
		return addOnSuccessListener(listener);
	}

	@Override
	public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
		if (exception == null) {
			executor.execute(() -> listener.onSuccess(result));
		}
		return this;
	}

	@Override
	public Exception getException() {
		return exception;
	}

	@Override
	public T getResult() {
		if (exception != null) {
			throw new RuntimeExecutionException(exception);
		}
		return result;
	}

	@Override
	public <X extends Throwable> T getResult(Class<X> type) throws X {
		if (type.isInstance(exception)) {
			throw type.cast(exception);
		}
		return getResult();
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
		return exception == null;
	}
}
