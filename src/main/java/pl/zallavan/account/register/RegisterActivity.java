/*
 * Hosts the registration form and cancels the pending session when the user backs out. The
 * fragment gets the login source passed in the "loggedBy" extra. Pressing back signs out of the
 * social login, but only for a Facebook source. It then resets the session and posts a session
 * event before closing. On resume, the activity closes itself once the session manager reports
 * that registration is complete.
 */
package pl.zallavan.account.register;

import ik.SessionEvent;

import kk.SocialLoginManager;

import mk.SessionManager;

import pj.LoginSource;

import pl.zallavan.ZallavanApplicationBase;
import pl.zallavan.R;
import pl.zallavan.redesign.activity.ZallavanFragmentActivity;

import th.ActionBarMode;

public class RegisterActivity extends ZallavanFragmentActivity<RegisterFragment> {

	/**
	 * Fetched from the application component when the activity is constructed, so that component
	 * must already exist by then.
	 */
	private final SessionManager registrationManager = ZallavanApplicationBase
			.getAppComponent().getSessionManager();

	@Override
	public String getToolbarTitle() {
		return getString(R.string.register_action_bar_title);
	}

	@Override
	public String getFragmentTag() {
		return RegisterFragment.class.getCanonicalName();
	}

	@Override
	public RegisterFragment createFragment() {
		// The extra may be absent, and the cast then passes null on to the fragment.
		return RegisterFragment.newInstance((LoginSource) getIntent().getSerializableExtra("loggedBy"));
	}

	@Override
	public void onBackPressed() {
		// Reads the inherited fragment field, so back must only be pressed after the fragment
		// exists.
		if (fragment.getLoginSource() == LoginSource.FACEBOOK) {
			// if user was logged in by Facebook
			SocialLoginManager.getInstance().logOut();
		}
		// registration cancelled, reset the session to a not logged in state
		registrationManager.clear();
		// Clears the session first and then records it as having no user and no login source, so
		// later checks see a logged-out state.
		registrationManager.update(null, LoginSource.NONE);
		ZallavanApplicationBase.getAppComponent().getEventBus().post(new SessionEvent(0));
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Covers returning from another screen that finished the registration, so the user is not
		// left on a completed form.
		if (registrationManager.isRegistrationComplete()) {
			finish();
		}
	}

	@Override
	public int getMenuResId() {
		return R.menu.edit_menu;
	}

	@Override
	public boolean usesNavigationDrawer() {
		return false;
	}

	@Override
	public ActionBarMode getNavigationTab() {
		return null;
	}
}
