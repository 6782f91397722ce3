package com.bravirex.licensing;

import android.os.RemoteException;

// Stands in for the licensing app's service at the other end of IAideLicensingService (not to be
// had): it answers every listener that registers "not licensed", and nothing changes that answer.
public class LicensingService extends IAideLicensingService.Sub {

    public void registerListener(IAideLicenseResultListener listener) throws RemoteException {
        listener.onResult("NOT_LICENSED", null);
        listener.onComplete();
    }
}
