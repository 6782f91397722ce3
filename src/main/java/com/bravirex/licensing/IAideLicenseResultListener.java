/*
 * Defines a Binder callback contract with two one-way calls: onResult carries two strings and
 * onComplete carries none. Sub is the receiving side. Its constructor registers it under the
 * descriptor string, and onTransact checks that descriptor, unpacks the arguments and dispatches
 * on transaction code 1 or 2. Proxy is the sending side that asInterface returns for a binder from
 * another process; it writes the same descriptor and arguments in the same order and sends them
 * without waiting for a reply. The codes, the descriptor and the argument order must match on both
 * sides, or calls are rejected or misread.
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

@TypeMark(clazz = 672372128432849152L, container = 672372128432849152L, user = true)
public interface IAideLicenseResultListener extends IInterface {
	/**
	 * Transaction code 1. Proxy writes str1 and then str2, and Sub.onTransact reads them back in
	 * that order.
	 */
	@MethodMark(method = 149939257080212676L)
	void onResult(final String str1, final String str2) throws RemoteException;

	/**
	 * Transaction code 2, which carries only the interface token.
	 */
	@MethodMark(method = 6128362677367520859L)
	void onComplete() throws RemoteException;

	/**
	 * Abstract receiving base: subclasses supply onResult and onComplete, and onTransact routes
	 * incoming transactions to them.
	 */
	@TypeMark(clazz = -5985881983238788440L, container = -5985881983238788440L, user = true)
	public abstract class Sub extends Binder implements IAideLicenseResultListener {
		static {
			Raldavio.onClass(Sub.class);
		}

		/**
		 * When true, each method logs its arguments through Raldavio before doing its work.
		 */
		@ParametersEnabled
		private static boolean parametersEnabled;

		/**
		 * When true, any throwable is logged through Raldavio and then rethrown unchanged.
		 */
		@ExceptionEnabled
		private static boolean exceptionEnabled;
		
		@MethodMark(method = 3229907270916858004L)
		public Sub() {
			try {
				if (parametersEnabled) {
					Raldavio.printlnParameters(-2176589666740543085L, null);
				}
				// Attaching this object under the descriptor lets queryLocalInterface on the same
				// binder return it, so callers in the same process skip the Proxy.
				this.attachInterface((IInterface)this, "com.bravirex.licensing.IAideLicenseResultListener");
			} catch (Throwable exc) {
				if (exceptionEnabled) {
					Raldavio.printlnException(exc, -2176589666740543085L, null);
				}
				throw exc;
			}
		}

		@MethodMark(method = 278908556411813145L)
		public static IAideLicenseResultListener asInterface(final IBinder binder) {
			try {
				if (parametersEnabled) {
					Raldavio.printlnParameters(821252303183318344L, null, binder);
				}
				// A null binder yields null rather than a Proxy, so callers must check the result.
				if (binder == null) {
					return null;
				}
				final IInterface queryLocalInterface = binder.queryLocalInterface("com.bravirex.licensing.IAideLicenseResultListener");
				// In the same process the binder is itself a Sub, so it is returned directly and
				// calls run without marshalling.
				if (queryLocalInterface != null && queryLocalInterface instanceof IAideLicenseResultListener) {
					return (IAideLicenseResultListener)queryLocalInterface;
				}
				// Otherwise the binder belongs to another process, and each call goes through a
				// Proxy that marshals its arguments into Parcels.
				return new Proxy(binder);
			} catch (Throwable exc) {
				if (exceptionEnabled) {
					Raldavio.printlnException(exc, 821252303183318344L, null, binder);
				}
				throw exc;
			}
		}

		/**
		 * Returns the fallback that Proxy uses when transact reports a code as unhandled; it is
		 * null until Proxy.defaultListenerImpl is assigned.
		 */
		@MethodMark(method = -3515852313043228645L)
		public static IAideLicenseResultListener getDefaultListenerImpl() {
			try {
				if (parametersEnabled) {
					Raldavio.printlnParameters(-2618508279276696244L, null);
				}
				return Proxy.defaultListenerImpl;
			} catch (Throwable exc) {
				if (exceptionEnabled) {
					Raldavio.printlnException(exc, -2618508279276696244L, null);
				}
				throw exc;
			}
		}

		@Override
		@MethodMark(method = -471275626245748480L)
		public IBinder asBinder() {
			try {
				if (parametersEnabled) {
					Raldavio.printlnParameters(9885819474567175L, this);
				}
				return (IBinder)this;
			} catch (Throwable exc) {
				if (exceptionEnabled) {
					Raldavio.printlnException(exc, 9885819474567175L, this);
				}
				throw exc;
			}
		}

		@Override
		@MethodMark(method = 2076224545326263033L)
		public boolean onTransact(final int code, final Parcel parcel, final Parcel parcel2, final int flags) throws RemoteException {
			try {
				if (parametersEnabled) {
					Raldavio.printlnParameters(-61049034201290112L, (Object)this, new Object[] {new Integer(code), parcel, parcel2, new Integer(flags)});
				}
				switch (code) {
					default: {
						// Codes not listed here go to Binder's default handling, which returns
						// false for codes it does not know and so makes the caller's transact
						// return false.
						return super.onTransact(code, parcel, parcel2, flags);
					}
					// 1598968902 is IBinder.INTERFACE_TRANSACTION: the reply carries the
					// descriptor so a remote caller can learn which interface this binder
					// implements.
					case 1598968902: {
						parcel2.writeString("com.bravirex.licensing.IAideLicenseResultListener");
						return true;
					}
					case 2: {
						// enforceInterface reads the token written by writeInterfaceToken and
						// throws if it names another interface; it must run first because the
						// token sits at the front of the parcel.
						parcel.enforceInterface("com.bravirex.licensing.IAideLicenseResultListener");
						this.onComplete();
						return true;
					}
					case 1: {
						parcel.enforceInterface("com.bravirex.licensing.IAideLicenseResultListener");
						// No reply is written because Proxy sends with FLAG_ONEWAY and a null
						// reply parcel; either string may arrive as null.
						this.onResult(parcel.readString(), parcel.readString());
						return true;
					}
				}
			} catch (Throwable exc) {
				if (exceptionEnabled) {
					Raldavio.printlnException(exc, -61049034201290112L, (Object)this, new Object[] {new Integer(code), parcel, parcel2, new Integer(flags)});
				}
				throw exc;
			}
		}

		/**
		 * Client-side implementation that turns each call into a one-way transaction on the remote
		 * binder.
		 */
		@TypeMark(clazz = 751097897065273040L, container = 751097897065273040L, user = true)
		private static class Proxy implements IAideLicenseResultListener {
			static {
				Raldavio.onClass(Proxy.class);
			}

			@ParametersEnabled
			private static boolean parametersEnabled;

			@ExceptionEnabled
			private static boolean exceptionEnabled;

			/**
			 * Binder of the receiving Sub; asBinder hands it back so the same remote object can be
			 * passed on.
			 */
			@FieldMark(field = 2295843943274912331L)
			private IBinder remote;
			
			/**
			 * Static fallback shared by every Proxy of this interface; it is consulted only when
			 * transact returns false.
			 */
			@FieldMark(field = 2395982443025980064L)
			public static IAideLicenseResultListener defaultListenerImpl;

			@MethodMark(method = -7548162181567425L)
			Proxy(final IBinder remote) {
				try {
					if (parametersEnabled) {
						Raldavio.printlnParameters(6294207598877460800L, null, remote);
					}
					this.remote = remote;
				} catch (Throwable exc) {
					if (exceptionEnabled) {
						Raldavio.printlnException(exc, 6294207598877460800L, null, remote);
					}
					throw exc;
				}
			}

			@Override
			@MethodMark(method = 240365471563008L)
			public void onResult(final String str1, final String str2) throws RemoteException {
				try {
					if (parametersEnabled) {
						Raldavio.printlnParameters(2328196462604452517L, (Object)this, str1, str2);
					}
					// Parcels come from a pool, so the finally block recycles this one on every
					// path, including when transact throws.
					final Parcel obtain = Parcel.obtain();
					try {
						obtain.writeInterfaceToken("com.bravirex.licensing.IAideLicenseResultListener");
						obtain.writeString(str1);
						obtain.writeString(str2);
						// Flag 1 is FLAG_ONEWAY, so the call returns without waiting and needs no
						// reply parcel. A false return means the receiver did not handle code 1,
						// and only then is the call repeated on the default implementation, if one
						// is set.
						if (!this.remote.transact(1, obtain, (Parcel)null, 1) && Sub.getDefaultListenerImpl() != null) {
							Sub.getDefaultListenerImpl().onResult(str1, str2);
						}
					} finally {
						obtain.recycle();
					}
				} catch (Throwable exc) {
					if (exceptionEnabled) {
						Raldavio.printlnException(exc, 2328196462604452517L, (Object)this, str1, str2);
					}
					throw exc;
				}
			}

			@Override
			@MethodMark(method = -3796475522516180679L)
			public void onComplete() throws RemoteException {
				try {
					if (parametersEnabled) {
						Raldavio.printlnParameters(-3336263415191374080L, (Object)this);
					}
					final Parcel obtain = Parcel.obtain();
					try {
						obtain.writeInterfaceToken("com.bravirex.licensing.IAideLicenseResultListener");
						// Same one-way send as onResult with code 2 and no arguments; the default
						// implementation is tried only if transact returns false.
						if (!this.remote.transact(2, obtain, (Parcel)null, 1) && Sub.getDefaultListenerImpl() != null) {
							Sub.getDefaultListenerImpl().onComplete();
						}
					} finally {
						obtain.recycle();
					}
				} catch (Throwable exc) {
					if (exceptionEnabled) {
						Raldavio.printlnException(exc, -3336263415191374080L, (Object)this);
					}
					throw exc;
				}
			}

			@Override
			@MethodMark(method = 2603411948178788985L)
			public IBinder asBinder() {
				try {
					if (parametersEnabled) {
						Raldavio.printlnParameters(-2718163765906975772L, (Object)this);
					}
					// Returns the wrapped binder rather than this, so writeStrongBinder sends the
					// original remote object and not a second wrapper.
					return this.remote;
				} catch (Throwable exc) {
					if (exceptionEnabled) {
						Raldavio.printlnException(exc, -2718163765906975772L, (Object)this);
					}
					throw exc;
				}
			}
		}
	}
}
