// Stand-in for the speech service app's interface (AIDL IService); that app is not on this device.
package com.quavador.server;

import android.os.IBinder;
import android.os.RemoteException;

public interface IService {
	void createEngine(String sessionId, IFacadeListener listener, String config) throws RemoteException;

	void start(String sessionId, String params) throws RemoteException;

	void stop(String sessionId) throws RemoteException;

	void cancel(String sessionId) throws RemoteException;

	void release(String sessionId) throws RemoteException;

	String getInfo(String sessionId, int key) throws RemoteException;

	public static abstract class Stub {
		/** No speech service app runs here, so there is no service behind any binder. */
		public static IService asInterface(IBinder binder) {
			return null;
		}
	}
}
