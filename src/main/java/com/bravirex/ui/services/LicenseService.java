package com.bravirex.ui.services;

import android.app.Activity;
import android.app.AlertDialog;

import com.bravirex.licensing.LicenseUpdateManager;
import com.bravirex.ui.R;

// The premium check: a feature runs only under the licence that LicenseUpdateManager keeps;
// without one the premium prompt shows.
public class LicenseService {

    public boolean showFeaturePremium(Activity activity, String feature) {
        if (LicenseUpdateManager.isLicensed()) {
            return true;
        }
        new AlertDialog.Builder(activity)
            .setTitle(R.string.premium_title)
            .setMessage(R.string.premium_message)
            .setPositiveButton(android.R.string.ok, null)
            .show();
        return false;
    }
}
