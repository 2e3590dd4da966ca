/*
 * Provides static helpers for the registration fragment. One builds a generic server-problem
 * alert. The other turns a TextView into the terms notice with a tappable link that opens the
 * terms page through the shared link helper.
 */
package pl.zallavan.account.register;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import pl.zallavan.R;
import pl.zallavan.utils.DialogUtils;
import pl.zallavan.utils.IntentUtils;

public abstract class RegisterFragmentDelegate {

	static AlertDialog createDialog(final Activity activity) {
		return DialogUtils.alerts.createAlert(activity, activity.getString(R.string.server_problem_message));
	}

	public static void setupTermsLink(final Activity activity, TextView text) {
		String termsInfo = activity.getString(R.string.register_warring);

		String termsLinkText = activity.getString(R.string.register_terms_label);
		SpannableStringBuilder termsLink = new SpannableStringBuilder();

		termsLink.append(termsInfo)
				.append(" ")
				.append(termsLinkText);

		// The link covers only the label. It starts one character past the info text, skipping the
		// joining space, and runs to the end; for example, a 10-character info text makes the span
		// cover indices 11 up to the builder length. The click is overridden, so the terms URL
		// comes from resources and not from the span's own URL.
		termsLink.setSpan(new URLSpan("2") {
			@Override
			public void onClick(View widget) {
				IntentUtils.openLink(activity, activity.getString(R.string.register_terms_link));
			}
		}, termsInfo.length() + 1, termsLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Without the link movement method, the span would draw but taps on it would not reach
		// onClick.
		text.setMovementMethod(LinkMovementMethod.getInstance());
		text.setText(termsLink);
	}
}
