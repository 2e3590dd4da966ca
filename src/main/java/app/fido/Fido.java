/*
 * Holds static Play services API handles registered under one shared client key, and builds a
 * z2.a_2 from a given Activity.
 */
package app.fido;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.fido.zzaa;
import com.google.android.gms.internal.fido.zzab;

public class Fido {
    @NonNull
    public static final Api.ClientKey clientKey = new Api.ClientKey<>();
    @NonNull
    public static final Api api = new Api<>("Fido.U2F_ZERO_PARTY_API", new zzab(), Fido.clientKey);
    public static final zzaa apiClient = new zzaa();
    /**
     * Each call creates a fresh instance, and nothing is cached between calls.
     */
    @NonNull public static z2.a_2 getClient(@NonNull Activity activity) {
        return new z2.a_2(activity);
    }
}
