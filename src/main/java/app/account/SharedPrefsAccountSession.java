/*
 * Implements AccountSession by forwarding each call to the nested AccountPrefs helper, which reads
 * and writes keys for the session id, credentials, login type, registration flag and last
 * registered email. storeSessionId and clearStoredSession keep a static session id cache in step
 * with the file, so writes made outside these methods are not seen once the cache is filled.
 * Logged-in status combines credentials, login type and the registration flag. logout only signs
 * out of the Facebook or Google provider that matches the stored login type, and leaves stored
 * state to resetLogin and clearSession.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.login.LoginManager;
import login.LoginType;
import pl.zallavan.network.account.google.GoogleLogger;

/**
 * All state lives in the private SharedPreferences file "accountData".
 * Instances share that file and the static session id cache.
 */
public class SharedPrefsAccountSession implements AccountSession {
   @NonNull
   private final Context context;
   private final boolean persistent;
   @NonNull
   private final AccountSession.UserHolder userHolder;

   /**
    * Keeps the application context, not the one passed in, so the session holds no reference to a
    * shorter-lived context such as an activity.
    */
   public SharedPrefsAccountSession(@NonNull Context context, boolean isPersistent) {
      this.context = context.getApplicationContext();
      this.persistent = isPersistent;
      this.userHolder = new AccountSession.UserHolder();
   }

   @Override
   public void setLastRegisteredEmail(@Nullable String email) {
      AccountPrefs.storeLastRegisteredEmail(this.context, email);
   }

   @Override
   public void setSessionId(@Nullable String sessionId) {
      AccountPrefs.storeSessionId(this.context, sessionId);
   }

   @Override
   public void clearSession() {
      AccountPrefs.clearStoredSession(this.context);
   }

   @Override
   public String getSessionId() {
      return AccountPrefs.getSessionId(this.context);
   }

   /**
    * Signs out only of the provider recorded under loggedBy; credentials, login type and session
    * id stay stored, so isLoggedIn can still return true afterwards.
    */
   @Override
   public void logout() {
      if (AccountPrefs.isFacebookLogin(this.context)) {
         LoginManager.getInstance().logOut();
      }

      if (AccountPrefs.isGooglePlusLogin(this.context)) {
         GoogleLogger.Companion.signOut(this.context);
      }
   }

   @Override
   public LoginType getLoggedBy() {
      return AccountPrefs.getLoginLoggedBy(this.context);
   }

   @Override
   public String getAccountCredentials() {
      return AccountPrefs.getAccountCredentials(this.context);
   }

   /**
    * Stores null credentials and NONE, and storeCredentials also resets requiresRegister to false;
    * the session id is kept, but isLoggedIn now returns false because loggedBy is NONE.
    */
   @Override
   public void resetLogin() {
      AccountPrefs.storeCredentials(this.context, null, LoginType.NONE);
   }

   @Override
   public boolean isLoggedIn() {
      return AccountPrefs.isLoggedIn(this.context);
   }

   @Override
   public void clearUser() {
      this.userHolder.user = null;
   }

   private static class AccountPrefs {
      private static String cachedSessionId;

      /**
       * Commits synchronously, then drops the cache so the next getSessionId rereads the file and
       * gets the empty default.
       */
      static void clearStoredSession(@NonNull Context context) {
         context.getSharedPreferences("accountData", Context.MODE_PRIVATE).edit().remove("sessionId").commit();
         cachedSessionId = null;
      }

      static LoginType getLoginLoggedBy(@NonNull Context context) {
         SharedPreferences preferences = context.getSharedPreferences("accountData", Context.MODE_PRIVATE);
         // The stored int is an enum ordinal, so reordering LoginType changes saved meanings.
         // An out-of-range value throws ArrayIndexOutOfBoundsException, and a missing key maps to
         // the first constant.
         return LoginType.values()[preferences.getInt("loggedBy", 0)];
      }

      /**
       * Returns null whenever no credentials are stored, even if a session id is saved. Otherwise
       * the file is read once and cached; a missing key yields the empty string, and that value is
       * cached too.
       */
      @Nullable
      static String getSessionId(@NonNull Context context) {
         if (getAccountCredentials(context) != null) {
            if (cachedSessionId == null) {
               SharedPreferences preferences = context.getSharedPreferences("accountData", Context.MODE_PRIVATE);
               cachedSessionId = preferences.getString("sessionId", "");
            }

            return cachedSessionId;
         } else {
            return null;
         }
      }

      static boolean isFacebookLogin(@NonNull Context context) {
         return getLoggedBy(context) == LoginType.FACEBOOK;
      }

      static boolean isGooglePlusLogin(@NonNull Context context) {
         return getLoggedBy(context) == LoginType.GOOGLEPLUS;
      }

      /**
       * noSession is true exactly when credentials are null, because getSessionId returns null in
       * that case and a non-null id cannot occur. Example: credentials stored, loggedBy FACEBOOK,
       * requiresRegister false gives true even with an empty session id; the same with loggedBy
       * NONE gives false.
       */
      static boolean isLoggedIn(@NonNull Context context) {
         String sessionId = getSessionId(context);
         boolean noSession = (sessionId == null || sessionId.trim().equals("")) && getAccountCredentials(context) == null;
         return !noSession && getLoggedBy(context) != LoginType.NONE && !requiresRegistration(context);
      }

      static String getAccountCredentials(@NonNull Context context) {
         SharedPreferences preferences = context.getSharedPreferences("accountData", Context.MODE_PRIVATE);
         return preferences.getString("accountCredentials", null);
      }

      /**
       * Same read as getLoginLoggedBy, so the same ordinal rules and exception apply.
       */
      private static LoginType getLoggedBy(@NonNull Context context) {
         SharedPreferences preferences = context.getSharedPreferences("accountData", Context.MODE_PRIVATE);
         return LoginType.values()[preferences.getInt("loggedBy", 0)];
      }

      private static boolean requiresRegistration(@NonNull Context context) {
         SharedPreferences preferences = context.getSharedPreferences("accountData", Context.MODE_PRIVATE);
         return preferences.getBoolean("requiresRegister", false);
      }

      /**
       * A null id is handled as a clear; otherwise the value is committed and the cache set to
       * match, so later getSessionId calls return it without reading the file.
       */
      static void storeSessionId(@NonNull Context context, String sessionId) {
         if (sessionId == null) {
            clearStoredSession(context);
         } else {
            context.getSharedPreferences("accountData", Context.MODE_PRIVATE).edit().putString("sessionId", sessionId).commit();
            cachedSessionId = sessionId;
         }
      }

      /**
       * Clears requiresRegister first in its own commit, then writes the credentials and the login
       * type as its ordinal, which getLoginLoggedBy indexes back into LoginType.values().
       */
      static void storeCredentials(@NonNull Context context, String credentials, LoginType loggedBy) {
         storeRequiresRegister(context, false);
         context.getSharedPreferences("accountData", Context.MODE_PRIVATE).edit()
            .putString("accountCredentials", credentials)
            .putInt("loggedBy", loggedBy.ordinal())
            .commit();
      }

      /**
       * Uses apply, so this write happens asynchronously, unlike the commit calls everywhere else
       * in this helper.
       */
      static void storeLastRegisteredEmail(@NonNull Context context, String email) {
         context.getSharedPreferences("accountData", Context.MODE_PRIVATE).edit().putString("lastRegisteredEmail", email).apply();
      }

      /**
       * A true value makes isLoggedIn return false until storeCredentials resets it.
       */
      static void storeRequiresRegister(@NonNull Context context, boolean requiresRegister) {
         context.getSharedPreferences("accountData", Context.MODE_PRIVATE).edit().putBoolean("requiresRegister", requiresRegister).commit();
      }
   }
}
