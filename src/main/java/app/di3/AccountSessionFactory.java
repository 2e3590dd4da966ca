/*
 * Supplies an AccountSession built by AppModule from the Application. get() resolves the
 * Application each time and hands it to the static provideAccountSession, which rejects a null
 * result.
 */
package app.di3;

import android.app.Application;
import app.account.AccountSession;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountSessionFactory implements Provider<AccountSession> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AccountSessionFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountSession get() {
    // No instance is kept here, so whether callers share one session depends on what AppModule
    // returns.
    return provideAccountSession(module, applicationProvider.get());
  }

  public static AccountSessionFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AccountSessionFactory(module, applicationProvider);
  }

  public static AccountSession provideAccountSession(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountSession(application));
  }
}
