package abcd;

import android.os.Handler;

import com.raldavio.ApiInfoFactory;
import com.raldavio.DefaultApiInfo;
import com.raldavio.Hook;
import com.raldavio.Raldavio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Chooses downloaded, built-in or no probes at startup, and keeps a thread polling for newer
 * downloads. All state is static.
 */
public class ProbeLoader {

	public static File getDownloadProbesFile() {
    	return buildDownloadProbesFile();
    }
    
	private static boolean waitingForLoad;
	private static boolean probesLoaded;
    
	public static File getCurrentProbesFile() {
    	return buildCurrentProbesFile();
    }
    
	public static boolean isWaitingForLoad() {
    	return waitingForLoad;
    }

	public static void startLoading(final boolean waitForLoad, final long safeBulitInOlderThanTime, final String devProbesURL, final String publicProbesURL) {
    	new Handler();
		builtinTime = safeBulitInOlderThanTime;
		// The loader thread first blocks on loadLock. It cannot start its first download until
		// this block ends or loadLock.wait releases the lock.
		synchronized(loadLock) {
			Thread poller = new Thread(new Runnable() {
				public void run() {
					synchronized(loadLock) {
						// waits until startLoading releases the load lock
					}
					while(true) {
						try {
							BuildMode.refresh();
							final String testFileUrl = BuildMode.isDev() ? devProbesURL : publicProbesURL;
							File downloadProbesFile = getDownloadProbesFile();
							File currentFile = getCurrentProbesFile();
							// The later of the current file's time and the built-in cutoff. With
							// no current file and a cutoff of 5000, 5000 is passed.
							long time = currentFile.exists() ? currentFile.lastModified() : 0;
							time = Math.max(time, safeBulitInOlderThanTime);
							Log2.log("Probes", "Checking " + testFileUrl);
							// The old download is removed first, so exists() below means this
							// attempt produced a file.
							downloadProbesFile.delete();
							ProbeDownloader.download(testFileUrl, downloadProbesFile, time);
							if(downloadProbesFile.exists()) {
								boolean openNow;
								// While startLoading is still waiting, the file is only moved into
								// place. The opening step at the end of startLoading then picks it
								// up.
								synchronized(loadLock) {
									if(!waitingForLoad) {
										openNow = true;
									} else {
										// the waiting startLoading call opens the current file itself
										openNow = false;
										probesLoaded = true;
										currentFile.delete();
										downloadProbesFile.renameTo(currentFile);
									}
								}
								if(openNow) {
									Log2.log("Probes", "Opening new probes " + downloadProbesFile + " " + downloadProbesFile.length());
									// Opened under its download name, and only afterwards moved
									// over the current file.
									ProbeLoader.openProbes(downloadProbesFile, false);
									currentFile.delete();
									downloadProbesFile.renameTo(currentFile);
									if(BuildMode.isDev()) {
										Notifications.show(1278935723, android.R.drawable.stat_sys_download_done, "raldavio test probes loaded");
									}
								}
							}
						} catch(Throwable e) {
							Log2.error("Error loading probes", e);
						}
						// Wakes a waiting startLoading whether the attempt succeeded or failed.
						synchronized(loadLock) {
							loadLock.notify();
						}
						synchronized(waitLock) {
							try {
								// One cycle waits on waitLock and then on downloadLock: 10 s + 50
								// s in dev, 60 s + 240 s otherwise. wakeDownloadWaiters only
								// shortens the second wait.
								waitLock.wait(BuildMode.isDev() ? 10 * 1000 : 60 * 1000);
							} catch(InterruptedException e) {
								Log2.warn("Probes", "Unexpected InterruptedException", e);
							}
						}
						synchronized(downloadLock) {
							try {
								downloadLock.wait(BuildMode.isDev() ? 50 * 1000 : 240 * 1000);
							} catch(InterruptedException e) {
								Log2.warn("Probes", "Unexpected InterruptedException", e);
							}
						}
					}
				}
			});
			poller.setDaemon(true);
			poller.start();
			if(waitForLoad) {
				long start = System.currentTimeMillis();
				try {
					waitingForLoad = true;
					// Waits at most 1000 ms and releases loadLock meanwhile. Being woken at 400 ms
					// records success with 400.
					loadLock.wait(1000);
			     	long loadDurration = System.currentTimeMillis() - start;
					DefaultApiInfo.getInstance().getDiagnostics().recordInitialProbesLoad(probesLoaded || loadDurration < 1000, loadDurration);
					Log2.log("Probes", "Waited for load " + DefaultApiInfo.getInstance().getDiagnostics().getInitialProbesLoadTime() + "ms");
				} catch(InterruptedException e) {
					Log2.warn("Probes", "Unexpected InterruptedException", e);
				} finally {
					// Cleared even on interrupt, so later downloads are opened by the thread
					// itself.
					waitingForLoad = false;
				}
			}
			File currentProbesFile = buildCurrentProbesFile();
			File builtinFile = getBuiltinProbesFile();
			// A downloaded file counts only if it is newer than the cutoff. Otherwise the built-in
			// copy is used, and with neither, null is passed.
			if(currentProbesFile.exists() && currentProbesFile.lastModified() > safeBulitInOlderThanTime) {
				Log2.log("Probes", "Opening downloaded probes " + currentProbesFile);
				loadProbesFile(currentProbesFile, waitForLoad);
			} else if(builtinFile != null) {
				Log2.log("Probes", "Opening built-in probes " + builtinFile.getName());
				loadProbesFile(builtinFile, waitForLoad);
			} else {
				Log2.log("Probes", "Opening no probes");
				loadProbesFile(null, waitForLoad);
			}
		}
	}
	
	public static boolean hasProbe(String name) {
		synchronized(probesLock) {
			for(EventDefinition p : probes) {
				if(p.getName().equals(name)) {
					return true;
				}
			}
		}
		return false;
	}
	
	public static void reportProbeError(EventDefinition ed, long started, Throwable th) {
		ProbeStats.recordError(ed, started, th);
		if(BuildMode.isDev()) {
			// Reflection wraps the probe's own exception, so the cause is shown instead.
			Throwable root = th instanceof InvocationTargetException ? th.getCause() : th;
			Notifications.show(ed.getName().hashCode() + 346546, android.R.drawable.stat_notify_error, "raldavio probes event error: " + ed.getName() + ": " + root);
		}
	}
	
	public static Object getWaitLock() {
		return waitLock;
	}

	private static Object waitLock = new Object();

    private static void loadProbesFile(File probesFile, boolean expectingVersion) {
		try {
			List<EventDefinition> eventDefinitions = EventParser.loadEvents(probesFile);
			// Always passes an empty filter list, which replaces any earlier one.
			applyProbes(eventDefinitions, new ArrayList<String>(), expectingVersion);
		} catch(Throwable e) {
			Log2.error("Probe loading", e);
		}
	}

	public static void wakeDownloadWaiters() {
		synchronized(downloadLock) {
			downloadLock.notifyAll();
		}
	}

	public static void openProbes(File probesFile, boolean expectingVersion) {
		loadProbesFile(probesFile, expectingVersion);
	}

	public static Object getDownloadLock() {
		return downloadLock;
	}

    public static Object getLoadLock() {
		return loadLock;
	}

	private static File buildCurrentProbesFile() {
		return new File(HookMatcher.getProbesDir(), BuildMode.isDev() ? "dev.current.probes" : "public.current.probes");
	}

	private static File buildDownloadProbesFile() {
		return new File(HookMatcher.getProbesDir(), BuildMode.isDev() ? "dev.download.probes" : "public.download.probes");
	}
	
	private static long builtinTime;
	
	private static File getBuiltinProbesFile() {
		try {
			File builtinProbesFile = new File(HookMatcher.getProbesDir(), BuildMode.isDev() ? "dev.builtin.probes" : "public.builtin.probes");
			// Reused only if its time equals builtinTime exactly. Otherwise it is re-extracted
			// from the class-loader resource and stamped with builtinTime, so the next start
			// reuses it.
			if(builtinProbesFile.exists() && builtinProbesFile.lastModified() == builtinTime) {
				return builtinProbesFile;
			} else {
				builtinProbesFile.delete();
				String resourceName = BuildMode.isDev() ? "dev.probes" : "public.probes";
				InputStream in = Raldavio.getContext().getClassLoader().getResourceAsStream(resourceName);
				// No bundled resource means no built-in probes.
				if(in == null) {
					return null;
				}
				FileOutputStream out = new FileOutputStream(builtinProbesFile);
				
				byte[] bytes = new byte[16 * 1000];
				while(true) {
					int len = in.read(bytes);
					if(len == -1) {
						break;
					}
					out.write(bytes, 0, len);
				}
				out.close();
				if(builtinProbesFile.exists()) {
					builtinProbesFile.setLastModified(builtinTime);
					return builtinProbesFile;
				} else {
					return null;
				}
			}
		} catch(IOException e) {
			// An IO failure is treated the same as having no built-in file.
			return null;
		}
	}
	
	public static boolean setProbesLoaded(boolean b) {
		return probesLoaded = b;
	}
	
	private static void applyProbes(List<EventDefinition> updates, List<String> filterList, boolean expectingVersion) {
		synchronized(probesLock) {
 			Log2.log("Probes", "Opening probes " + updates.size());
			DefaultApiInfo.getInstance().setFilterList(filterList);
			for(EventDefinition ed : probes) {
				// Old hooks are removed before the list is cleared, so none outlives its
				// definition.
				HookDispatcher.removeHooks(ed.getHooks());
			}
			probes.clear();

			// When a version is expected but no previous launch was recorded, the as-of time starts
			// at 0. Otherwise it starts at the last update time.
			long maxAsOfTime = expectingVersion && !ApiInfoFactory.getApiInfo().hasPreviousLaunch() ? 0 : ApiInfoFactory.getApiInfo().getLastUpdateTime();
			long now = HookDispatcher.now();
			if(!expectingVersion){
				HookDispatcher.syncAllowedIds();
			}
			for(EventDefinition ed : updates) {
				probes.add(ed);
				// Kept in the list but not rebuilt or registered again. Its hooks are still added
				// below.
				if(HookMatcher.isBuilt(ed)) {
					// Already built
					continue;
				}
				long asOfDate = maxAsOfTime;
				if(!expectingVersion) {
					for(Hook hook : ed.getHooks()) {
						asOfDate = Math.max(HookDispatcher.gateTime(hook, now, maxAsOfTime), asOfDate);
					}
				}
				HookMatcher.build(ed);
				ProbeStats.register(ed, now, asOfDate);
			}
			// Hooks are added only after every definition is built and registered.
			for(EventDefinition ed : updates) {
				for(Hook hook : ed.getHooks()) {
					HookDispatcher.addHook(hook);
				}
			}
		}
	}

	private static final List<EventDefinition> probes = new ArrayList<EventDefinition>();
	private static Object probesLock = new Object();
	
	private static Object downloadLock = new Object();
	private static Object loadLock = new Object();
}
