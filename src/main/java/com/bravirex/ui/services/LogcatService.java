package com.bravirex.ui.services;

import abcd.ProcessRunner;

import com.bravirex.ui.ServiceContainer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Reads the device log ("logcat -v threadtime") while it runs and hands each entry to the listeners
// on the main thread. The system property logcat.command names the logcat command.
public class LogcatService {

    // "12-17 00:18:13.123  1000  1010 I Tag     : message"
    private static final Pattern LINE = Pattern.compile("(\\d+-\\d+ [\\d:.]+)\\s+(\\d+)\\s+(\\d+)\\s+([VDIWEFA])\\s(.*?)\\s*:(?: |$)(.*)");
    // The activity manager's line for a started process: "Start proc 4321:com.example.app/u0a12 for ..."
    private static final Pattern START_PROC = Pattern.compile("Start proc (\\d+):([^/\\s]+)");

    private final List<LogcatListener> listeners = new ArrayList<>();
    private Thread reader;
    // The lines that addLines got; logcat's output does not hold them.
    private final List<LogEntry> sentLines = new ArrayList<>();

    public void addListener(LogcatListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LogcatListener listener) {
        listeners.remove(listener);
    }

    public void setRunning(boolean running) {
        if (running && reader == null) {
            // logcat prints the whole log again, so the listeners start afresh with the lines sent.
            for (LogcatListener listener : listeners) {
                listener.clearLog();
                for (LogEntry entry : sentLines) {
                    listener.onLogEntry(entry);
                }
            }
            reader = new Thread(new LogReader());
            reader.setDaemon(true);
            reader.start();
        } else if (!running && reader != null) {
            // ProcessRunner ends the process when its wait is interrupted.
            reader.interrupt();
            reader = null;
        }
    }

    // Reads the log again from its start.
    public void refresh() {
        if (reader != null) {
            setRunning(false);
            setRunning(true);
        }
    }

    // Lines of a debugged app's own log, which its debugger runtime sends; the app is their process.
    public void addLines(String process, String[] lines) {
        for (String line : lines) {
            Matcher matcher = LINE.matcher(line.trim());
            if (matcher.matches()) {
                LogEntry entry = new LogEntry(matcher.group(1), matcher.group(2), matcher.group(4), matcher.group(5), matcher.group(6), process);
                sentLines.add(entry);
                for (LogcatListener listener : listeners) {
                    listener.onLogEntry(entry);
                }
            }
        }
    }

    public interface LogcatListener {

        void onLogEntry(LogEntry entry);

        void clearLog();
    }

    public static class LogEntry {

        public final String time;
        public final String pid;
        public final String priority;
        public final String tag;
        public final String message;
        // The process name once the log has told it, else the pid.
        public final String process;

        LogEntry(String time, String pid, String priority, String tag, String message, String process) {
            this.time = time;
            this.pid = pid;
            this.priority = priority;
            this.tag = tag;
            this.message = message;
            this.process = process;
        }
    }

    // Runs logcat and splits its output into entries.
    private class LogReader extends OutputStream implements Runnable {

        private final ByteArrayOutputStream line = new ByteArrayOutputStream();
        private final Map<String, String> processNames = new HashMap<>();
        private Thread thread;

        public void run() {
            thread = Thread.currentThread();
            List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("logcat.command", "logcat").split(" ")));
            command.addAll(Arrays.asList("-v", "threadtime"));
            try {
                ProcessRunner.execute(command, null, null, true, this, null);
            } catch (IOException | InterruptedException e) {
                // No logcat to run, or reading was stopped.
            }
        }

        @Override
        public void write(int b) {
            if (b != '\n') {
                line.write(b);
                return;
            }
            Matcher matcher = LINE.matcher(new String(line.toByteArray(), StandardCharsets.UTF_8).trim());
            line.reset();
            if (!matcher.matches()) {
                return;
            }
            Matcher started = START_PROC.matcher(matcher.group(6));
            if (started.find()) {
                processNames.put(started.group(1), started.group(2));
            }
            String pid = matcher.group(2);
            String process = processNames.containsKey(pid) ? processNames.get(pid) : pid;
            final LogEntry entry = new LogEntry(matcher.group(1), pid, matcher.group(4), matcher.group(5), matcher.group(6), process);
            ServiceContainer.post(() -> {
                if (reader == thread) {
                    for (LogcatListener listener : listeners) {
                        listener.onLogEntry(entry);
                    }
                }
            });
        }
    }
}
