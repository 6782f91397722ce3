package com.bravirex.ui.debugger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.bravirex.ui.ServiceContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

// The IDE's side of a debug session: receives the debugged app's reports (adrt.ADRTSender's
// broadcasts) and sends it the com.adrt.* commands that adrt.ADRTReceiver takes.
public class Debugger extends BroadcastReceiver {

    boolean detached = true;
    private final Context context;
    private String debuggeePackage;
    // "file:line"
    private final TreeSet<String> breakpoints = new TreeSet<>();
    // the last breakpoint hit while the app is suspended there, else null
    private Intent hit;
    // the fields asked for, by variable path ("a.b[2]")
    private final HashMap<String, Intent> fields = new HashMap<>();

    public Debugger(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.adrt.CONNECT");
        filter.addAction("com.adrt.BREAKPOINT_HIT");
        filter.addAction("com.adrt.FIELDS");
        filter.addAction("com.adrt.LOGCAT_ENTRIES");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.adrt.CONNECT".equals(action)) {
            debuggeePackage = intent.getStringExtra("package");
            detached = false;
            hit = null;
            fields.clear();
            sendBreakpoints();
            ServiceContainer.post(new SendToBackground(this));
        } else if (!intent.getStringExtra("package").equals(debuggeePackage)) {
            return;
        } else if ("com.adrt.BREAKPOINT_HIT".equals(action)) {
            hit = intent;
            fields.clear();
            context.startActivity(new Intent(context, ServiceContainer.getMainActivity().getClass())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            ServiceContainer.getMainActivity().showDebugger();
        } else if ("com.adrt.FIELDS".equals(action)) {
            if (hit != null) {
                fields.put(intent.getStringExtra("path"), intent);
            }
        } else if ("com.adrt.LOGCAT_ENTRIES".equals(action)) {
            ServiceContainer.getLogcatService().addLines(debuggeePackage, intent.getStringArrayExtra("lines"));
            return;
        }
        ServiceContainer.getMainActivity().refreshViews();
    }

    public boolean isDebugging() {
        return debuggeePackage != null;
    }

    public String getDebuggeePackage() {
        return debuggeePackage;
    }

    public boolean isSuspended() {
        return hit != null;
    }

    // Ends the debugged app.
    public void stop() {
        send(new Intent("com.adrt.KILL"));
        debuggeePackage = null;
        detached = true;
        hit = null;
        fields.clear();
    }

    public void resume() {
        continueWith(new Intent("com.adrt.RESUME").putStringArrayListExtra("breakpoints", new ArrayList<>(breakpoints)));
    }

    public void stepOver() {
        continueWith(new Intent("com.adrt.STEP_OVER"));
    }

    public void stepIn() {
        continueWith(new Intent("com.adrt.STEP_IN"));
    }

    public void stepOut() {
        continueWith(new Intent("com.adrt.STEP_OUT"));
    }

    public void toggleBreakpoint(String file, int line) {
        if (!breakpoints.remove(file + ":" + line)) {
            breakpoints.add(file + ":" + line);
        }
        sendBreakpoints();
    }

    public List<String> getBreakpoints() {
        return new ArrayList<>(breakpoints);
    }

    public String getSuspendedThread() {
        return hit.getStringExtra("thread");
    }

    // The frames of the suspended thread, each "method() in Class" with its "file:line".
    public List<String> getStackMethods() {
        return hit.getStringArrayListExtra("stackMethods");
    }

    public List<String> getStackFileLines() {
        return hit.getStringArrayListExtra("stackFileLines");
    }

    public List<String> getVariableNames() {
        return hit.getStringArrayListExtra("variableNames");
    }

    public List<String> getVariableValues() {
        return hit.getStringArrayListExtra("variableValues");
    }

    // Names and values of a variable's fields once the app has sent them, else null.
    public List<String> getFieldNames(String path) {
        return fields.containsKey(path) ? fields.get(path).getStringArrayListExtra("fieldNames") : null;
    }

    public List<String> getFieldValues(String path) {
        return fields.get(path).getStringArrayListExtra("fieldValues");
    }

    // Asks the app for a variable's fields, or folds them (and those below them) away.
    public void toggleFields(String path) {
        if (fields.containsKey(path)) {
            for (Iterator<String> i = fields.keySet().iterator(); i.hasNext(); ) {
                String shown = i.next();
                if (shown.equals(path) || shown.startsWith(path + ".") || shown.startsWith(path + "[")) {
                    i.remove();
                }
            }
        } else {
            send(new Intent("com.adrt.GET_FIELDS").putExtra("path", path));
        }
    }

    private void continueWith(Intent command) {
        hit = null;
        fields.clear();
        send(command);
        ServiceContainer.getMainActivity().refreshViews();
    }

    private void sendBreakpoints() {
        send(new Intent("com.adrt.SET_BREAKPOINTS").putStringArrayListExtra("breakpoints", new ArrayList<>(breakpoints)));
    }

    private void send(Intent command) {
        if (debuggeePackage != null) {
            context.sendBroadcast(command.setPackage(debuggeePackage));
        }
    }
}
