/*
 * Defines a Binder service with one one-way call, registerListener, which hands an
 * IAideLicenseResultListener to the service. The listener travels as a strong binder. Proxy writes
 * the listener's binder, and Sub.onTransact turns it back into a listener through
 * IAideLicenseResultListener.Sub.asInterface, which gives the service an object it can call back
 * across processes. Sub is the service base class, and asInterface chooses between the local Sub
 * and a Proxy. Both sides share the descriptor string and transaction code 1.
 */
package com.bravirex.licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -173597126207858799L, container = -173597126207858799L, user = true)
public interface IAideLicensingService extends IInterface {
	/**
	 * Transaction code 1. The listener is sent as its binder, so the receiver gets a callable
	 * listener rather than a copy.
	 */
	@MethodMark(method = -2954708793999453008L)
	void registerListener(final IAideLicenseResultListener listener) throws RemoteException;

	/**
	 * Abstract service base: subclasses implement registerListener, and onTransact decodes
	 * incoming calls into it.
	 */
	@TypeMark(clazz = 2299737887176419429L, container = 2299737887176419429L, user = true)
	public abstract class Sub extends Binder implements IAideLicensingService {
		static {
			Raldavio.onClass(Sub.class);
		}

		@ParametersEnabled
		private static boolean parametersEnabled;

		@ExceptionEnabled
		private static boolean exceptionEnabled;
		
		@MethodMark(method = -460866598028946571L)
		public Sub() {
			try {
				if (parametersEnabled) {
					Raldavio.printlnParameters(-211999893636556831L, null);
				}
				// Attaching under the descriptor lets asInterface return this object directly to
				// callers in the same process.
				this.attachInterface((IInterface)this, "com.bravirex.licensing.IAideLicensingService");
			} catch (Throwable exc) {
				if (exceptionEnabled) {
					Raldavio.printlnException(exc, -211999893636556831L, null);
				}
				throw exc;
			}
		}

		@MethodMark(method = -217853811274597860L)
		public static IAideLicensingService asInterface(final IBinder binder) {
			try {
				if (parametersEnabled) {
					Raldavio.printlnParameters(-1552962901620419764L, null, binder);
				}
				// A null binder gives null, a local Sub is returned as is, and any other binder is
				// wrapped in a new Proxy.
				if (binder == null) {
					return null;
				}
				final IInterface queryLocalInterface = binder.queryLocalInterface("com.bravirex.licensing.IAideLicensingService");
				if (queryLocalInterface != null && queryLocalInterface instanceof IAideLicensingService) {
					return (IAideLicensingService)queryLocalInterface;
				}
				return new Proxy(binder);
			} catch (Throwable exc) {
				if (exceptionEnabled) {
					Raldavio.printlnException(exc, -1552962901620419764L, null, binder);
				}
				throw exc;
			}
		}

		/**
		 * Fallback used by Proxy when transact returns false; it is null until
		 * Proxy.defaultLicensingImpl is assigned.
		 */
		@MethodMark(method = -2933806307394703000L)
		public static IAideLicensingService getDefaultLicensingImpl() {
			try {
				if (parametersEnabled) {
					Raldavio.printlnParameters(1200494838229144416L, null);
				}
				return Proxy.defaultLicensingImpl;
			} catch (Throwable exc) {
				if (exceptionEnabled) {
					Raldavio.printlnException(exc, 1200494838229144416L, null);
				}
				throw exc;
			}
		}

		@Override
		@MethodMark(method = -2497652152091772599L)
		public IBinder asBinder() {
			try {
				if (parametersEnabled) {
					Raldavio.printlnParameters(3280691021500539441L, this);
				}
				return (IBinder)this;
			} catch (Throwable exc) {
				if (exceptionEnabled) {
					Raldavio.printlnException(exc, 3280691021500539441L, this);
				}
				throw exc;
			}
		}

		@Override
		@MethodMark(method = 1092887396046868028L)
		public boolean onTransact(final int code, final Parcel parcel, final Parcel parcel2, final int flags) throws RemoteException {
			try {
				if (parametersEnabled) {
					Raldavio.printlnParameters(984240657325753452L, (Object)this, new Object[] {new Integer(code), parcel, parcel2, new Integer(flags)});
				}
				switch (code) {
					default: {
						return super.onTransact(code, parcel, parcel2, flags);
					}
					// IBinder.INTERFACE_TRANSACTION: the reply names this interface's descriptor
					// to the caller.
					case 1598968902: {
						parcel2.writeString("com.bravirex.licensing.IAideLicensingService");
						return true;
					}
					case 1: {
						// The token check throws before any argument is read if the sender used a
						// different interface.
						parcel.enforceInterface("com.bravirex.licensing.IAideLicensingService");
						// readStrongBinder yields the listener's binder. asInterface returns the
						// local Sub if the listener lives in this process, a Proxy if it does not,
						// or null if the sender wrote null, so registerListener must handle null.
						this.registerListener(IAideLicenseResultListener.Sub.asInterface(parcel.readStrongBinder()));
						return true;
					}
				}
			} catch (Throwable exc) {
				if (exceptionEnabled) {
					Raldavio.printlnException(exc, 984240657325753452L, (Object)this, new Object[] {new Integer(code), parcel, parcel2, new Integer(flags)});
				}
				throw exc;
			}
		}

		@TypeMark(clazz = -52803688757817099L, container = -52803688757817099L, user = true)
		private static class Proxy implements IAideLicensingService {
			static {
				Raldavio.onClass(Proxy.class);
			}

			@ParametersEnabled
			private static boolean parametersEnabled;

			@ExceptionEnabled
			private static boolean exceptionEnabled;
			
			/**
			 * Remote service binder that every registerListener call is sent through.
			 */
			@FieldMark(field = -1496202259372163420L)
			private IBinder remote;
			
			/**
			 * Static fallback shared by all proxies of this interface, used only after an
			 * unhandled transact.
			 */
			@FieldMark(field = 3761889495917850445L)
			public static IAideLicensingService defaultLicensingImpl;

			@MethodMark(method = 214791276070036352L)
			Proxy(final IBinder remote) {
				try {
					if (parametersEnabled) {
						Raldavio.printlnParameters(7479934523988355568L, null, remote);
					}
					this.remote = remote;
				} catch (Throwable exc) {
					if (exceptionEnabled) {
						Raldavio.printlnException(exc, 7479934523988355568L, null, remote);
					}
					throw exc;
				}
			}

			@Override
			@MethodMark(method = -1288829665065207296L)
			public IBinder asBinder() {
				try {
					if (parametersEnabled) {
						Raldavio.printlnParameters(-2062018006717991520L, (Object)this);
					}
					return this.remote;
				} catch (Throwable exc) {
					if (exceptionEnabled) {
						Raldavio.printlnException(exc, -2062018006717991520L, (Object)this);
					}
					throw exc;
				}
			}

			@Override
			@MethodMark(method = -3221642907797117304L)
			public void registerListener(final IAideLicenseResultListener aideLicenseResultListener) throws RemoteException {
				try {
					if (parametersEnabled) {
						Raldavio.printlnParameters(2458534097119865916L, (Object)this, aideLicenseResultListener);
					}
					final Parcel obtain = Parcel.obtain();
					try {
						obtain.writeInterfaceToken("com.bravirex.licensing.IAideLicensingService");
						IBinder asBinder;
						// A null listener is sent as a null binder, which the receiving side reads
						// back as a null listener.
						if (aideLicenseResultListener != null) {
							asBinder = aideLicenseResultListener.asBinder();
						} else {
							asBinder = null;
						}
						// Only the binder crosses the process boundary; for a proxied listener
						// asBinder returns its remote binder, so the service reaches the original
						// object.
						obtain.writeStrongBinder(asBinder);
						// One-way call (flag 1) with no reply parcel. On a false return, the
						// listener object itself, not its binder, goes to the default
						// implementation if one is set.
						if (!this.remote.transact(1, obtain, (Parcel)null, 1) && Sub.getDefaultLicensingImpl() != null) {
							Sub.getDefaultLicensingImpl().registerListener(aideLicenseResultListener);
						}
					} finally {
						// The pooled parcel is returned even when asBinder or transact throws.
						obtain.recycle();
					}
				} catch (Throwable exc) {
					if (exceptionEnabled) {
						Raldavio.printlnException(exc, 2458534097119865916L, (Object)this, aideLicenseResultListener);
					}
					throw exc;
				}
			}
		}
	}
}
