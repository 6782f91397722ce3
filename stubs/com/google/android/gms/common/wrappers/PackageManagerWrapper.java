// Stand-in for Play services basement's PackageManagerWrapper (play-services-basement is not served by the
// registry): it wraps the context that it is built from.
package com.google.android.gms.common.wrappers;

import android.content.Context;

public class PackageManagerWrapper {
    private final Context context;

    public PackageManagerWrapper(Context context) {
        this.context = context;
    }
}
