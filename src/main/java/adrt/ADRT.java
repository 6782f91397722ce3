package adrt;

import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The debugged app's side of a debug session. Instrumented classes register their source files;
 * ADRTReceiver hands in the debugger's commands; ADRTThread asks for breakpoint lines and suspends
 * the thread that hits one until the debugger resumes or steps.
 */
public class ADRT {
	private static final Object lock = new Object();
	private static final HashMap<Long, String> fileNames = new HashMap<Long, String>();
	// One array per file, changed in place where it fits, so threads already in the file see it.
	private static final HashMap<String, boolean[]> breakpointLines = new HashMap<String, boolean[]>();
	private static ADRTThread hitThread;
	private static int resumeCount;

	/** Called by an instrumented class when it loads, with the id its methods pass to onMethodEnter. */
	public static void onClassLoad(long fileId, String fileName) {
		synchronized (lock) {
			fileNames.put(fileId, fileName);
		}
	}

	public static String getFileName(long fileId) {
		synchronized (lock) {
			return fileNames.get(fileId);
		}
	}

	public static String getPackageName() {
		return ADRTSender.context == null ? null : ADRTSender.context.getPackageName();
	}

	public static boolean[] getBreakpointLines(long fileId) {
		synchronized (lock) {
			return breakpointLines.get(fileNames.get(fileId));
		}
	}

	/** Each breakpoint is "file:line". */
	public static void setBreakpoints(ArrayList<String> breakpoints) {
		synchronized (lock) {
			HashMap<String, ArrayList<Integer>> lines = new HashMap<String, ArrayList<Integer>>();
			for (String breakpoint : breakpoints) {
				int colon = breakpoint.lastIndexOf(':');
				String file = breakpoint.substring(0, colon);
				if (!lines.containsKey(file)) {
					lines.put(file, new ArrayList<Integer>());
				}
				lines.get(file).add(Integer.parseInt(breakpoint.substring(colon + 1)));
			}
			for (boolean[] fileLines : breakpointLines.values()) {
				Arrays.fill(fileLines, false);
			}
			for (String file : lines.keySet()) {
				int max = 0;
				for (int line : lines.get(file)) {
					max = Math.max(max, line);
				}
				boolean[] fileLines = breakpointLines.get(file);
				if (fileLines == null || fileLines.length <= max) {
					fileLines = new boolean[max * 2 + 1];
					breakpointLines.put(file, fileLines);
				}
				for (int line : lines.get(file)) {
					fileLines[line] = true;
				}
			}
		}
	}

	/** Resumes every suspended thread; breakpoints, when given, replace the current ones first. */
	public static void resume(ArrayList<String> breakpoints) {
		if (breakpoints != null) {
			setBreakpoints(breakpoints);
		}
		resumeThreads();
	}

	public static void stepOver() {
		synchronized (lock) {
			if (hitThread != null) {
				hitThread.setStepOver();
			}
		}
		resumeThreads();
	}

	public static void stepIn() {
		synchronized (lock) {
			if (hitThread != null) {
				hitThread.setStepIn();
			}
		}
		resumeThreads();
	}

	public static void stepOut() {
		synchronized (lock) {
			if (hitThread != null) {
				hitThread.setStepOut();
			}
		}
		resumeThreads();
	}

	public static void sendFields(String path) {
		synchronized (lock) {
			if (hitThread != null) {
				hitThread.sendFields(path);
			}
		}
	}

	/** The debugger leaves: no breakpoint stops any more and the threads run on. */
	public static void disconnect() {
		setBreakpoints(new ArrayList<String>());
		synchronized (lock) {
			if (hitThread != null) {
				hitThread.clearStep();
			}
		}
		resumeThreads();
	}

	public static void stop() {
		Process.killProcess(Process.myPid());
	}

	/** True when the thread is the one to report; others stop too, unreported, until the next resume. */
	public static boolean onBreakpointHit(ADRTThread thread) {
		thread.clearStep();
		synchronized (lock) {
			if (hitThread != null) {
				return false;
			}
			hitThread = thread;
			return true;
		}
	}

	public static void suspendThread() {
		synchronized (lock) {
			int count = resumeCount;
			while (count == resumeCount) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	private static void resumeThreads() {
		synchronized (lock) {
			hitThread = null;
			resumeCount++;
			lock.notifyAll();
		}
	}
}
