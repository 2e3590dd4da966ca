/*
 * Declares the account session operations: reading the stored credentials, login type and session
 * id, checking login, logging out and clearing state, plus UserHolder, a serializable holder for
 * one User.
 */
package app.account;

import java.io.Serializable;

import login.LoginType;
import app.login.User;

public interface AccountSession {
   String getAccountCredentials();

   LoginType getLoggedBy();

   String getSessionId();

   boolean isLoggedIn();

   void logout();

   void resetLogin();

   void clearSession();

   void setSessionId(String sessionId);

   void setLastRegisteredEmail(String email);

   void clearUser();

   public static class UserHolder implements Serializable {
      public User user;
   }
}
