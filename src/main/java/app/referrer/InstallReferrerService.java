/*
 * Declares a binder interface that fetches install referrer data as a Bundle. Stub turns an
 * IBinder into that interface. Proxy marshals the request Bundle into a Parcel, sends it, and
 * reads the reply Bundle back.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import j1.a_2;
import j1.b_2;
import j1.c_2;

public interface InstallReferrerService extends IInterface {
  Bundle getInstallReferrer(Bundle request);

  abstract class Stub extends b_2 implements InstallReferrerService {
    public static InstallReferrerService asInterface(IBinder binder) {
      // A null binder yields null rather than a proxy.
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
      // An in-process object that already implements the interface is returned as is, and any
      // other binder is wrapped in a Proxy.
      return (localInterface instanceof InstallReferrerService) ? (InstallReferrerService)localInterface : new Proxy(binder);
    }

    public static class Proxy extends a_2 implements InstallReferrerService {
      Proxy(IBinder binder) {
        super(binder);
      }

      @Override
      public final Bundle getInstallReferrer(Bundle request) {
        Parcel data = B0();
        c_2.b(data, request);
        Parcel reply = C0(data);
        Bundle bundle = c_2.a(reply, Bundle.CREATOR);
        // The reply is recycled only after the Bundle has been read out of it.
        reply.recycle();
        return bundle;
      }
    }
  }
}
