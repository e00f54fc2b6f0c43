// Stand-in for Play services' ProviderInstaller (written for this project; Play services are not
// served here): the platform's own security provider is used, so installing always succeeds.
package com.google.android.gms.security;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ProviderInstaller {
	public interface ProviderInstallListener {
		void onProviderInstalled();
	}

	public static void installIfNeededAsync(Context context, final ProviderInstallListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onProviderInstalled();
			}
		});
	}
}
