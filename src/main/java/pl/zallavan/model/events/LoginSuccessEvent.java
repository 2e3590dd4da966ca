/*
 * Event reporting a successful login through an action string and an optional Bundle. The
 * one-argument constructor sets the bundle to null, so callers of getBundle must handle null. The
 * two-argument constructor stores whatever Bundle it is given.
 */
package pl.zallavan.model.events;

import android.os.Bundle;

public final class LoginSuccessEvent {

    private final String loginSuccessAction;

    private final Bundle bundle;

    public LoginSuccessEvent(String loginSuccessAction) {
        this.loginSuccessAction = loginSuccessAction;
        this.bundle = null;
    }

    public final Bundle getBundle() {
        return this.bundle;
    }

    public final String getLoginSuccessAction() {
        return this.loginSuccessAction;
    }


    public LoginSuccessEvent(String loginSuccessAction, Bundle bundleWithEmail) {
        this.loginSuccessAction = loginSuccessAction;
        this.bundle = bundleWithEmail;
    }
}
