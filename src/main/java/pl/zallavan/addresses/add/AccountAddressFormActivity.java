/*
 * Chooses which address form fragment to host from the integer "FormType" extra, and passes each
 * one the same serialized bundle. There is no toolbar title, and back presses go to the fragment,
 * which decides what happens next.
 */
package pl.zallavan.addresses.add;

import oh.AccountAddressFormFragment;

import ph.EditAddressFragment;

import pl.zallavan.R;
import pl.zallavan.model.events.bundles.AccountAddressFormBundle;
import pl.zallavan.redesign.activity.ZallavanFragmentActivity;

import qh.ConfirmAddressFragment;

import rh.NewAddressFragment;

import th.ActionBarMode;

public class AccountAddressFormActivity extends ZallavanFragmentActivity<AccountAddressFormFragment> {
	@Override
	public String getToolbarTitle() {
		return null;
	}

	@Override
	public String getFragmentTag() {
		return AccountAddressFormFragment.class.getCanonicalName();
	}

	@Override
	public AccountAddressFormFragment createFragment() {
		int formType = getIntent().getIntExtra("FormType", 0);
		AccountAddressFormBundle bundle = (AccountAddressFormBundle) getIntent().getSerializableExtra("BUNDLE");

		// Type 1 gives a new-address form, 2 an edit form and 3 a confirmation form. A missing
		// extra defaults to 0, which matches no case.
		switch (formType) {
			case 1:
				return NewAddressFragment.newInstance(bundle);
			case 2:
				return EditAddressFragment.newInstance(bundle);
			case 3:
				return ConfirmAddressFragment.newInstance(bundle);
		}
		// Any unmatched type closes the activity and returns no fragment.
		finish();
		return null;
	}

	@Override
	public void onBackPressed() {
		// The activity does not call finish() here, so the fragment's handleBack alone decides
		// whether the screen closes.
		fragment.handleBack();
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
