/*
 * Reports to HookDispatcher which other apps on the device are installed or removed, and whether
 * each shares a signing signature with this app. It also keeps HookMatcher's installed and allowed
 * id sets up to date. scanInstalledPackages does a full pass in the main process only: it
 * dispatches the state of every other package, reports ids HookMatcher knew that are now gone,
 * hands over fresh id sets, and then registers receivers for later installs and removals. Those
 * receivers route single packages through onPackageAdded and onPackageRemoved, which update
 * HookMatcher one id at a time. Errors during the scan or in a receiver are logged, not thrown.
 */
package abcd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.raldavio.ApiInfoFactory;
import com.raldavio.Raldavio;
import com.raldavio.api.AppInfo;
import com.raldavio.api.Market;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PackageMonitor
{
    public static void onPackageRemoved(String packageName)
    {
        // Works from the name alone; a removed package is not looked up in PackageManager.
        reportUninstalled(packageName);
    }
    
    private static boolean hasMatchingSignature(PackageInfo ourPackage, PackageInfo foundPackage)
    {
        // Returns true on the first equal pair across the two signature arrays, after at most n*m
        // comparisons for n and m signatures; an empty array on either side gives false. The
        // arrays are filled because both callers request GET_SIGNATURES.
        for(final Signature signature1 : ourPackage.signatures)
        {
            for(final Signature signature2 : foundPackage.signatures)
            {
                if(signature1.equals(signature2))
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    public static void scanInstalledPackages()
    {
        // Other processes of the app skip the whole method, so only the main process scans and
        // registers the receivers.
        if(ApiInfoFactory.getApiInfo().isMainProcess())
        {
            try
            {
                final PackageManager packageManager = Raldavio.getContext().getPackageManager();
                List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
                PackageInfo ourPackage = null;
                // This first pass only finds this app's own entry, which the second pass needs as
                // the reference for every signature comparison.
                for(final PackageInfo pack : packages)
                {
                    if(pack.packageName.equals(Raldavio.getContext().getPackageName()))
                    {
                        ourPackage = pack;
                    }
                }
                // Built fresh for each scan and passed to HookMatcher's setters only after every
                // package has been dispatched.
                final Set<String> allowedIds = new HashSet<String>();
                final Set<String> installedIds = new HashSet<String>();
                for(final PackageInfo pack : packages)
                {
                    // This app itself is neither dispatched nor counted as installed.
                    if(!pack.packageName.equals(Raldavio.getContext().getPackageName()))
                    {
                        long installTime = pack.firstInstallTime;
                        installedIds.add(pack.packageName);
                        // getInstallerPackageName can return null, for example for a package
                        // installed outside a store; Market is built from the value either way.
                        Market market = new Market(packageManager.getInstallerPackageName(pack.packageName));
                        boolean signed = hasMatchingSignature(ourPackage, pack);
                        if(signed)
                        {
                            allowedIds.add(pack.packageName);
                        }
                        HookDispatcher.dispatchAppState(installTime, new AppInfo(market, pack.packageName, signed));
                    }
                }
                // Example: if HookMatcher knows ids a and b and this scan finds only a, b is
                // reported as uninstalled.
                for(final String packageName : HookMatcher.getKnownIds())
                {
                    if(!installedIds.contains(packageName))
                    {
                        reportUninstalled(packageName);
                    }
                }
                HookMatcher.setAllowedIds(allowedIds);
                HookMatcher.setInstalledIds(installedIds);
                IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
                // The package scheme is required: package broadcasts carry a package: URI, and a
                // filter without a data scheme does not match intents that have data.
                intentFilter.addDataScheme("package");
                final class PackageAddedReceiver extends BroadcastReceiver
                {
                    public PackageAddedReceiver()
                    {
                    }
                    
                    @Override
                    public void onReceive(Context context, Intent intent)
                    {
                        try
                        {
                            // For a URI such as package:com.example.app, the scheme-specific part
                            // is com.example.app.
                            String pkgName = intent.getData().getEncodedSchemeSpecificPart();
                            // There is no EXTRA_REPLACING check here, so an app update is reported
                            // as an install again.
                            onPackageAdded(pkgName);
                            HookMatcher.addInstalledId(pkgName);
                        }
                        catch(Throwable t)
                        {
                            Log2.error("PackageManagerIntegration", t);
                        }
                    }
                }
                Raldavio.getContext().registerReceiver(new PackageAddedReceiver(), intentFilter);
                intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
                intentFilter.addDataScheme("package");
                final class PackageRemovedReceiver extends BroadcastReceiver
                {
                    public PackageRemovedReceiver()
                    {
                    }
                    
                    @Override
                    public void onReceive(Context context, Intent intent)
                    {
                        try
                        {
                            // An update first sends a removal with EXTRA_REPLACING set and then an
                            // add; returning here keeps updates from being reported as uninstalls.
                            if(intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
                            {
                                return;
                            }
                            String pkgName = intent.getData().getEncodedSchemeSpecificPart();
                            onPackageRemoved(pkgName);
                            HookMatcher.removeInstalledId(pkgName);
                        }
                        catch(Throwable t)
                        {
                            Log2.error("PackageManagerIntegration", t);
                        }
                    }
                }
                Raldavio.getContext().registerReceiver(new PackageRemovedReceiver(), intentFilter);
            }
            catch(Throwable t)
            {
                // A failure anywhere ends the scan here: id sets not yet handed to HookMatcher are
                // dropped, and receivers not yet registered stay unregistered.
                Log2.error("PackageManagerIntegration", t);
            }
        }
    }
    
    private static void reportUninstalled(String packageName)
    {
        // No installer is looked up, so Market gets null, and the signed flag comes from
        // HookMatcher instead of a signature comparison.
        final AppInfo appInfo = new AppInfo(new Market(null), packageName, HookMatcher.isSigned(packageName));
        HookDispatcher.dispatchOtherAppUninstalled(appInfo);
    }
    
    public static void onPackageAdded(String packageName) throws PackageManager.NameNotFoundException
    {
        reportInstalled(packageName);
    }
    
    private static void reportInstalled(String packageName) throws PackageManager.NameNotFoundException
    {
        final PackageManager packageManager = Raldavio.getContext().getPackageManager();
        // Throws NameNotFoundException if the package is no longer present; onPackageAdded passes
        // it up and the receiver logs it.
        PackageInfo newPackage = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        // This app's own signatures are fetched again for each install, not reused from the scan.
        final PackageInfo ourPackage = packageManager.getPackageInfo(Raldavio.getContext().getPackageName(), PackageManager.GET_SIGNATURES);
        long installTime = newPackage.firstInstallTime;
        Market market = new Market(packageManager.getInstallerPackageName(packageName));
        boolean signed = hasMatchingSignature(ourPackage, newPackage);
        if(signed)
        {
            // Only on a signature match is the new id added to HookMatcher's allowed ids.
            HookMatcher.addAllowedId(packageName);
        }
        HookDispatcher.dispatchAppState(installTime, new AppInfo(market, newPackage.packageName, signed));
    }
}
