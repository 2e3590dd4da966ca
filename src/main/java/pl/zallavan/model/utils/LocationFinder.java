package pl.zallavan.model.utils;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Picks the best cached fix across all providers. If none exists, it asks for one coarse update
 * and keeps the listener registered until 30 seconds pass with no further call.
 */
public class LocationFinder implements LocationListener {
	private final Application application;

	private volatile Location lastLocation;
	private volatile boolean locating;

	private volatile long lastUpdateTime;

	private Thread locatorThread;

	public LocationFinder(Application app) {
		this.application = app;
	}

	private synchronized Location requestLocation() {
		// 30 minutes ago
		long thirtyMinutesAgo = System.currentTimeMillis() - 30L * 60L * 1000L;
		final LocationManager locationManager = (LocationManager) application
				.getSystemService(Context.LOCATION_SERVICE);
		// acc stays at MAX_VALUE until a recent fix is taken. The older-fix branch uses this to
		// mean "nothing recent seen yet".
		float acc = Float.MAX_VALUE;
		long locTime = 0L;
		List<String> providers = locationManager.getAllProviders();

		// First, let's try to find in the last know locations from cache
		for (String provider : providers) {
			Location location = locationManager.getLastKnownLocation(provider);
			if (location != null) {
				float accuracy = location.getAccuracy();
				long time = location.getTime();

				// best case, a recent location with better accuracy
				if (time > thirtyMinutesAgo && accuracy < acc) {
					lastLocation = location;
					acc = accuracy;
					locTime = time;
				}
				// no recent location found so far, so take the newest older one
				else if (time < thirtyMinutesAgo && acc == Float.MAX_VALUE
						&& time > locTime) {
					lastLocation = location;
					locTime = time;
				}
			}

		}

		// Every call resets this, which pushes back the watcher thread's deadline. For example,
		// calls at 0 s and 20 s remove the listener at about 50 s.
		lastUpdateTime = System.currentTimeMillis();
		// A new request is made only when nothing is known and no request is already pending.
		if (lastLocation == null && !locating) {
			
			// if all last know locations sucked, schedule a
			// location update
			// (the listener is removed 30 seconds later,
			// plus a single update gives us the location fast).
			final Criteria criteria = new Criteria();
			criteria.setAccuracy(Criteria.ACCURACY_COARSE);
			// When no enabled provider meets coarse accuracy, this returns null and leaves
			// locating false.
			if (locationManager.getBestProvider(criteria, true) == null){
				return null;
			}
			// The callback is delivered on the main looper, not on the calling thread.
			locationManager
					.requestSingleUpdate(
							locationManager.getBestProvider(criteria, true), this,
							Looper.getMainLooper());

			// At most one watcher thread runs at a time. A live thread keeps serving later
			// requests.
			if (locatorThread == null || !locatorThread.isAlive()) {
				locatorThread = new Thread() {
					@Override
					public void run() {
						// Polls once a second until 30 s have passed since the latest
						// lastUpdateTime.
						while (System.currentTimeMillis() - lastUpdateTime < 30000) {
							try {
								Thread.sleep(1000L);
							} catch (InterruptedException ex) {
								ex.printStackTrace();
							}
						}

						locationManager.removeUpdates(LocationFinder.this);
						// Cleared here so that the next call may schedule a fresh request.
						locating = false;
					};
				};
				locatorThread.start();
			}

			locating = true;
		}
		return lastLocation;
	}

	/**
	 * Requires ACCESS_FINE_LOCATION even though the request uses coarse criteria. Returns null
	 * when permission is missing or on any exception.
	 */
	public Location getLocation() {
		try {
			int permissionStatus = ContextCompat
					.checkSelfPermission(application,
							Manifest.permission.ACCESS_FINE_LOCATION);
			if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
				return requestLocation();
			} else {
				return null;
			}
		} catch (Exception exc) {
			exc.printStackTrace();
			return null;
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// A smaller accuracy value means a tighter fix, so a fix is kept when there is none yet, and
		// otherwise replaces the current one only if it is both newer and tighter.
		if (lastLocation == null || location.getTime() > lastLocation.getTime()
				&& location.getAccuracy() < lastLocation.getAccuracy()) {
			lastLocation = location;
		}
		// Cleared on any delivered fix, even one that was not kept.
		locating = false;

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}
}
