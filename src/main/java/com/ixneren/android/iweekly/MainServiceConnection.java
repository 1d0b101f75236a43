/*
 * Sets the static MainActivity.serviceBound flag to true when the service connects; the disconnect
 * callback does nothing.
 */
package com.ixneren.android.iweekly;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class MainServiceConnection implements ServiceConnection {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			MainActivity.serviceBound = true;
		}
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
}
