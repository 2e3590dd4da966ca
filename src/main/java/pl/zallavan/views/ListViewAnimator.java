/*
 * ViewAnimator that shows a list's state by switching children by index: 0 is progress, 1 the list
 * and 2 the empty view. Errors have no child; they open an error dialog when the context is an
 * Activity.
 */
package pl.zallavan.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ViewAnimator;

import app.errors.ErrorDialogs;

public class ListViewAnimator extends ViewAnimator implements ListStateView {

	public ListViewAnimator(Context context) {
		super(context);
	}

	public ListViewAnimator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void showProgress() {
		setDisplayedChild(0);
	}

	@Override
	public void showList() {
		// Skips the switch when the list is already showing, so repeated calls don't re-run the
		// in-animation on the current child.
		if (getDisplayedChild() != 1) {
			setDisplayedChild(1);
		}
	}

	@Override
	public void showEmptyView() {
		setDisplayedChild(2);
	}

	@Override
	public void showError(Exception e) {
		Context context = getContext();
		// The error dialog needs an Activity. With any other context the error is only logged.
		if (context instanceof Activity) {
			ErrorDialogs.INSTANCE.showErrorDialog((Activity) context, e, true, null);
		} else {
			Log.e("ListViewAnimator", "Unable to get activity from ListViewAnimator: " + context, e);
		}
	}

}
