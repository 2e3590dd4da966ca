/*
 * Reads and writes a few app-wide strings in the "Application" shared preferences: a Urls object
 * stored as Gson JSON, the auth parameters and a base URL query string. It keeps the application
 * context rather than the one passed in, so holding the store does not hold an activity.
 */
package pl.zallavan.model.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.config.Urls;

public class PreferencesStore {
    private final String storeName;
    private final Gson gson;
    private final Context context;

    public PreferencesStore(final Context context, final Gson gson) {
        this.storeName = "Basket";
        this.gson = gson;
        this.context = context.getApplicationContext();
    }

    @Nullable
    public Urls getUrls() {
        // A missing key yields "", which is reported as no URLs.
        final String json = context.getSharedPreferences("Application", Context.MODE_PRIVATE).getString("urls", "");
        if ("".equals(json)) {
            return null;
        } else {
            // An anonymous TypeToken subclass supplies the Type; for a non-generic class like Urls
            // it is equivalent to Urls.class.
            final Type type = new TypeToken<Urls>() {
            }.getType();

            return gson.fromJson(json, type);
        }
    }

    public String getAuthParams() {
        // Returns "" when the key was never written.
        return context.getSharedPreferences("Application", Context.MODE_PRIVATE).getString("auth_params", "");
    }

    public String getBaseUrlQueryString() {
        return context.getSharedPreferences("Application", Context.MODE_PRIVATE).getString("base_url_query_string", "");
    }

    public void setUrls(@Nullable final Urls urls) {
        final SharedPreferences preferences = context.getSharedPreferences("Application", Context.MODE_PRIVATE);
        // Gson writes null as the JSON text "null", not "", so after setUrls(null) the getter
        // skips its empty branch and parses "null", which Gson turns back into null.
        final String json = gson.toJson(urls);

        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getter in the same process sees the new value.
        preferences.edit().putString("urls", json).apply();
    }

    public void setBaseUrlQueryString(final String query) {
        context.getSharedPreferences("Application", Context.MODE_PRIVATE).edit().putString("base_url_query_string", query).apply();
    }
}
