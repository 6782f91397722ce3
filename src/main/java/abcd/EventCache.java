/*
 * Buffers log events in memory, writes them to disk in batches, and uploads the batches over HTTP.
 * enqueue puts events on a queue. A daemon disk-writer thread drains the queue into
 * newline-delimited JSON files in a temp directory, then renames each finished file into the
 * outgoing directory. A daemon uploader thread gathers outgoing files up to a size cap, POSTs them
 * as one request and deletes them on success. It backs off on failures, throttles on HTTP 429
 * using a persisted deadline, and stops the cache for good on HTTP 410. flush places a marker on
 * the queue, then waits on one lock's two conditions: first the writer signals that it is idle,
 * then the uploader signals that the outgoing directory is empty.
 */
package abcd;

import com.raldavio.Raldavio;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import java.net.HttpURLConnection;

public class EventCache implements EventSink {
    /**
     * Sentinel compared by identity (==). It tells the writer to close its current file, and it is
     * never written out as JSON.
     */
    private static final LogEvent flushMarker;
    /**
     * Set only when the server answers 410. After that, enqueue drops every event and the writer
     * loop ends.
     */
    private AtomicBoolean stopped;
    /**
     * -1 means the deadline has not yet been loaded from throttleStore; 0 means no throttle; any
     * other value is an epoch-millisecond deadline.
     */
    private AtomicLong throttleUntil;
    /**
     * Guards only the lazy first load in checkThrottled, so the store is read at most once per
     * instance.
     */
    private Object throttleLock;
    private final BlockingQueue<LogEvent> eventQueue;
    /**
     * Monitor the writer notifies after staging a file; the uploader waits on it while the
     * outgoing directory holds no .json files.
     */
    private final Object filesLock;
    /**
     * Backoff sleeps wait on this monitor so ReconnectNotifier can end them early when the network
     * returns.
     */
    private final Object networkLock;
    private final ReentrantLock lock;
    /**
     * Signalled by the writer whenever it has no pending events; flush waits on it first.
     */
    private final Condition writesDone;
    /**
     * Signalled by the uploader whenever no .json file is left in the outgoing directory; flush
     * waits on it second.
     */
    private final Condition filesReported;
    private PersistentStore throttleStore;

    public EventCache() {
        this.stopped = new AtomicBoolean(false);
        this.throttleUntil = new AtomicLong(-1);
        this.throttleLock = new Object();
        this.eventQueue = new LinkedBlockingQueue<>();
        this.filesLock = new Object();
        this.networkLock = new Object();
        this.lock = new ReentrantLock();
        this.writesDone = this.lock.newCondition();
        this.filesReported = this.lock.newCondition();
        // The throttle deadline is stored in a file named throttle inside the outgoing directory.
        // That name lacks the .json suffix, so listReadyFiles never picks the file up for upload.
        this.throttleStore = new PersistentStore(this.throttleFile());
    }

    private File lockFile() {
        return new File(this.outgoingDir(), "networking.lock");
    }

    private File outgoingDir() {
        return AppDirectories.getDirectory(Raldavio.getContext(), "logfiles-outgoing");
    }

    /**
     * Returns outgoing .json files in listing order, capped by total size. The first file is
     * always included even if it alone exceeds the cap. Later files are added until the running
     * total passes 8,000,000 bytes, and the scan stops there without trying smaller files after
     * it. Example: sizes 5 MB, 2 MB, 3 MB, 1 MB give totals 5, 7 and then 10 MB, which passes the
     * cap, so two files are returned.
     */
    private File[] listReadyFiles() {
        class JsonFileFilter implements FilenameFilter {
            public JsonFileFilter(EventCache cache) {
            }

            @Override
            public boolean accept(File dir, String filename) {
                return filename.endsWith(".json");
            }
        }

        File[] list = this.outgoingDir().listFiles(new JsonFileFilter(this));
        // listFiles gives null when the directory cannot be listed; that case and an empty
        // directory both yield an empty array.
        if (list != null && list.length != 0) {
            long totalSize = 0;
            final long MAX_TOTAL = 8000000;
            List<File> filesToUpload = new ArrayList<>();
            filesToUpload.add(list[0]);

            totalSize = list[0].length();
            for (int i = 1; i < list.length; ++i) {
                File file = list[i];
                totalSize += file.length();
                if (totalSize > MAX_TOTAL) {
                    break;
                }
                filesToUpload.add(file);
            }

            File[] array = new File[filesToUpload.size()];
            filesToUpload.toArray(array);
            return array;
        }
        return new File[0];
    }

    /**
     * Double-checked lazy load: the unsynchronized check skips the lock once the deadline is
     * known, and the second check inside the lock stops two threads from both reading the store.
     */
    private boolean checkThrottled() {
        if (this.throttleUntil.get() == -1) {
            synchronized (this.throttleLock) {
                if (this.throttleUntil.get() == -1) {
                    String storedThrottle = this.throttleStore.read();
                    // A missing, empty or non-numeric stored value becomes 0, which means not
                    // throttled.
                    if (storedThrottle != null && storedThrottle.length() != 0) {
                        try {
                            this.throttleUntil.set(Long.parseLong(storedThrottle));
                        }
                        catch (NumberFormatException e) {
                            this.throttleUntil.set(0);
                        }
                    }
                    else {
                        this.throttleUntil.set(0);
                    }
                }
            }
        }
        // True only while the current time is before the deadline; for example, a deadline 5000 ms
        // ahead keeps enqueue and uploads blocked for those 5 seconds.
        return System.currentTimeMillis() < this.throttleUntil.get();
    }

    /**
     * Converts seconds to milliseconds: 120 s gives now + 120000. The value is also written to the
     * store, so a new instance picks the same deadline up through checkThrottled.
     */
    private void applyThrottle(long seconds) {
        long throttleUntilMs = System.currentTimeMillis() + seconds * 1000;
        this.throttleUntil.set(throttleUntilMs);
        this.throttleStore.write(Long.toString(throttleUntilMs));
    }

    private File throttleFile() {
        return new File(this.outgoingDir(), "throttle");
    }

    private File newTmpFile() {
        // A random UUID name with a .json suffix; the rename into the outgoing directory keeps the
        // name, so the file then matches listReadyFiles' filter.
        return new File(AppDirectories.getDirectory(Raldavio.getContext(), "logfiles-tmp"), UUID.randomUUID().toString() + ".json");
    }

    @Override
    public void enqueue(LogEvent event) {
        // Events arriving after a 410 or during a throttle window are dropped, not held back for
        // later.
        if (this.stopped.get()) {
            return;
        }
        if (this.checkThrottled()) {
            return;
        }
        this.eventQueue.add(event);
    }

    @Override
    public boolean flush(long timeoutMillis) {
        // Holding the lock from adding the marker until await releases it ensures the writer's
        // signalAll, which also takes this lock, cannot fire in between and be missed.
        try {
            this.lock.lock();
            // The marker is queued even when the timeout is not positive, so the writer still
            // closes its current file; only the waiting is skipped.
            this.eventQueue.add(EventCache.flushMarker);
            if (timeoutMillis <= 0) {
                return false;
            }
            long now = System.currentTimeMillis();
            Log2.debug("Flush", "Waiting for all events written to disk.");
            if (!this.writesDone.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                return false;
            }
            // The second wait gets only what is left of the budget: with a 5000 ms timeout and
            // writes done after 1200 ms, filesReported gets 3800 ms.
            long remaining = timeoutMillis - (System.currentTimeMillis() - now);
            if (remaining <= 0) {
                return false;
            }
            Log2.debug("Flush", "Waiting for all files reported.");
            return this.filesReported.await(remaining, TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException e) {
            Log2.error("Flush", "Unexpected InterruptedException", e);
            return false;
        }
        finally {
            this.lock.unlock();
        }
    }

    @Override
    public void start(String url) {
        // Runs until stopped is set. Each outer pass builds one temp file from at least one event
        // taken from the queue.
        class DiskWriter implements Runnable {
            @Override
            public void run() {
                Log2.debug("Cache", "Writing thread started");
                List<LogEvent> pendingEvents = new ArrayList<>();
                while (!EventCache.this.stopped.get()) {
                    try {
                        try {
                            EventCache.this.lock.lock();
                            // pendingEvents is empty only after a file was staged, or at startup.
                            // If a staging attempt failed, the events are kept and writesDone is
                            // not signalled until they are written.
                            if (pendingEvents.isEmpty()) {
                                EventCache.this.writesDone.signalAll();
                            }
                        }
                        finally {
                            EventCache.this.lock.unlock();
                        }

                        Log2.debug("Cache", "Waiting for next event.");
                        LogEvent logEvent = EventCache.this.eventQueue.take();
                        // A lone marker with nothing pending goes back to the top, where
                        // pendingEvents is empty, so writesDone is signalled and a flush with
                        // nothing to write can finish.
                        if (logEvent == EventCache.flushMarker) continue;
                        pendingEvents.add(logEvent);
                        // processedIdx starts at 0 for every file, so events kept after a failed
                        // attempt are all written again into this new file.
                        File tmpFile = EventCache.this.newTmpFile();
                        try (FileOutputStream fileStreamOut = new FileOutputStream(tmpFile)) {
                            int totalChars = 0;
                            try (BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileStreamOut))) {
                                boolean hasFlushMarker = false;
                                long waitStartTime = System.currentTimeMillis();
                                int processedIdx = 0;
                                while (true) {
                                    // Closing conditions are checked only after every pending
                                    // event has been written. A drained batch can therefore push a
                                    // file past 1,000,000 chars; for example, 990,000 chars plus a
                                    // 50,000-char batch closes the file at 1,040,000.
                                    if (pendingEvents.size() == processedIdx) {
                                        long waitTime = System.currentTimeMillis() - waitStartTime;
                                        if (waitTime >= 10000) {
                                            Log2.debug("Cache", "Collected events for " + waitTime + "ms. Finishing up file.");
                                            break;
                                        }
                                        if (totalChars > 1000000) {
                                            Log2.debug("Cache", "Wrote events amounting to " + totalChars + " chars. Finishing up file.");
                                            break;
                                        }
                                        LogEvent pollEvent = EventCache.this.eventQueue.poll(1000L, TimeUnit.MILLISECONDS);
                                        if (pollEvent == null) {
                                            Log2.debug("Cache", "No events for 1000ms. Finishing up file.");
                                            break;
                                        }
                                        pendingEvents.add(pollEvent);
                                    }
                                    // drainTo takes everything already queued without blocking, so
                                    // one poll is followed by a bulk grab instead of one event per
                                    // loop.
                                    EventCache.this.eventQueue.drainTo(pendingEvents);
                                    int i;
                                    for (i = processedIdx; i < pendingEvents.size(); ++i) {
                                        LogEvent currentEvent = pendingEvents.get(i);
                                        if (currentEvent != EventCache.flushMarker) {
                                            String eventJson = currentEvent.toJson().toString();
                                            bufferedWriter.write(eventJson);
                                            // Writes a newline (char 10) after each event, and
                                            // totalChars counts it as one extra char.
                                            bufferedWriter.write(10);
                                            totalChars += eventJson.length() + 1;
                                        }
                                        else {
                                            // The marker stays in pendingEvents, so the
                                            // staged-file log count includes it, but it ends the
                                            // file only after the rest of this batch is written.
                                            hasFlushMarker = true;
                                        }
                                    }
                                    processedIdx = pendingEvents.size();
                                    if (hasFlushMarker) {
                                        Log2.debug("Cache", "Received flush. Finishing up file.");
                                        break;
                                    }
                                }
                                bufferedWriter.flush();
                                // Flushes and syncs to disk before the rename, so the file the
                                // uploader sees already has its full content.
                                fileStreamOut.getFD().sync();
                            }
                        }
                        final File outgoingFile = new File(outgoingDir(), tmpFile.getName());
                        // The uploader only ever sees finished files, because files become visible
                        // in the outgoing directory only through this rename. A failed rename
                        // lands in the catch below with pendingEvents kept, and the temp file
                        // stays where it is.
                        if (!tmpFile.renameTo(outgoingFile)) {
                            throw new IOException("Could not move file to outgoing directory");
                        }
                        synchronized (EventCache.this.filesLock) {
                            // Taken under filesLock so the notify cannot fall between the
                            // uploader's second empty listing and its wait.
                            EventCache.this.filesLock.notify();
                        }
                        Log2.debug("Cache", "Staged file with " + pendingEvents.size() + " events for network I/O: " + tmpFile.getName());
                        pendingEvents.clear();
                    }
                    catch (Throwable t) {
                        Log2.reportError("Error writing events to disk", t);
                        try {
                            // The 10 s pause stops a persistent disk error from turning into a
                            // tight retry loop.
                            Thread.sleep(10000L);
                        }
                        catch (InterruptedException e) {
                            Log2.error("Cache", "Unexpected InterruptedException", e);
                        }
                    }
                }
                // The loop ends only through stopped, and stopped is set only by the uploader's
                // 410 handling.
                Log2.debug("Cache", "HTTP GONE encountered - exiting thread");
            }
        }
        Thread writer = new Thread(new DiskWriter(), "raldavio disk writer");
        writer.setDaemon(true);
        writer.start();

        class NetworkUploader implements Runnable {
            private int retryDelayMs;
            private Random random;

            public NetworkUploader() {
                // Backoff starts at 4000 ms and doubles after each sleep while below 128000: 4000,
                // 8000 and so on up to 64000, then 128000, where it stays. Each wait adds up to
                // 999 ms of random jitter.
                this.retryDelayMs = 4000;
                this.random = new Random();
            }

            private void sleepBackoff() {
                // Integer division, so 4000 ms is logged as 4 seconds.
                Log2.debug("Networking", "Sleeping for " + this.retryDelayMs / 1000 + " seconds.");
                try {
                    synchronized (EventCache.this.networkLock) {
                        EventCache.this.networkLock.wait(this.retryDelayMs + this.random.nextInt(1000));
                    }
                }
                catch (InterruptedException e2) {
                    Log2.error("Networking", "Unexpected InterruptedException", e2);
                }
                if (this.retryDelayMs < 128000) {
                    this.retryDelayMs *= 2;
                }
            }

            @Override
            public void run() {
                Log2.debug("Networking", "Thread started");
                while (true) {
                    try {
                        // A throttled state also goes through sleepBackoff, so the delay keeps
                        // doubling until the deadline passes.
                        if (EventCache.this.checkThrottled()) {
                            sleepBackoff();
                            continue;
                        }

                        File[] arr;
                        do {
                            arr = EventCache.this.listReadyFiles();
                            // When files exist, continue jumps to the while test, which sees a
                            // non-empty array and leaves the loop.
                            if (arr.length != 0) continue;
                            try {
                                EventCache.this.lock.lock();
                                // An empty outgoing directory is what lets a waiting flush finish
                                // its second wait.
                                EventCache.this.filesReported.signalAll();
                            }
                            finally {
                                EventCache.this.lock.unlock();
                            }
                            synchronized (EventCache.this.filesLock) {
                                // The directory is listed again under filesLock before waiting. A
                                // file staged in the meantime makes continue re-test the
                                // still-empty arr, so the loop runs again and lists it instead of
                                // waiting forever.
                                if (EventCache.this.listReadyFiles().length != 0) continue;
                                Log2.debug("Networking", "No files ready for transmission - sleeping...");
                                EventCache.this.filesLock.wait();
                                continue;
                            }
                        }
                        while (arr.length == 0);
                        Log2.debug("Networking", "Found " + arr.length + " files ready for transmission.");

                        // The uploader blocks here until both network availability and reporting
                        // are confirmed, backing off between checks.
                        while (!NetworkMonitor.isNetworkAvailable()) {
                            Log2.debug("Networking", "No internet");
                            sleepBackoff();
                        }

                        while (!OptOutChecker.isReportingEnabled()) {
                            Log2.debug("Networking", "Opt-out");
                            sleepBackoff();
                        }

                        File lockFile = EventCache.this.lockFile();
                        OutputFile outputFile = new OutputFile(lockFile, false);
                        HttpURLConnection connection = null;
                        // lock and unlock on an OutputFile over networking.lock bracket the whole
                        // transmission; unlock runs in the finally below on every exit path,
                        // including continue.
                        outputFile.lock();
                        try {
                            // Listing again after taking the lock picks up files that changed
                            // while the thread was waiting for network or opt-in; an empty result
                            // skips this round.
                            arr = EventCache.this.listReadyFiles();
                            if (arr.length == 0) continue;
                            Log2.debug("Networking", "Starting transmission of " + arr.length + " network files.");
                            String reportId = UuidFormatter.format(UUID.randomUUID());
                            String postUrl = url + "?clientTime=" + System.currentTimeMillis() + "&formatVersion=2&deviceId=" + SessionInfo.getDeviceId() + "&reportId=" + reportId + "&currentSessionId=" + SessionInfo.getSessionId();
                            connection = (HttpURLConnection)new URL(postUrl).openConnection();
                            connection.setDoOutput(true);
                            connection.setConnectTimeout(10000);
                            connection.setReadTimeout(60000);
                            connection.setRequestMethod("POST");
                            connection.setRequestProperty("Content-Type", "application/stream+json");
                            // Every selected file is streamed in order through a 64 KiB buffer
                            // into one request body. Each event line ends in a newline, so the
                            // concatenation stays a stream of JSON lines.
                            byte[] buffer = new byte[65536];
                            try (OutputStream requestStream = connection.getOutputStream()) {
                                for (int i = 0; i < arr.length; ++i) {
                                    // An empty file is reported but still sent, which adds nothing
                                    // to the body.
                                    if (arr[i].length() == 0) {
                                        Log2.reportError("Empty file encountered sending log files", new IOException("Empty file encountered"));
                                    }
                                    try (FileInputStream inStream = new FileInputStream(arr[i])) {
                                        int readBytes;
                                        while ((readBytes = inStream.read(buffer, 0, buffer.length)) >= 0) {
                                            requestStream.write(buffer, 0, readBytes);
                                        }
                                    }
                                }
                            }
                            int returnCode = connection.getResponseCode();
                            if (returnCode != 200 && returnCode != 202) {
                                // 410 stops the cache for good: stopped halts enqueue and the
                                // writer, an empty marker file is created at the gone-file path,
                                // and return ends this thread.
                                if (returnCode == 410) {
                                    Log2.debug("Networking", "HTTP GONE encountered: exiting thread.");
                                    EventCache.this.stopped.set(true);
                                    File dynamicFile = AppDirectories.getGoneFile(Raldavio.getContext(), url);
                                    if (dynamicFile != null) {
                                        try (FileOutputStream output = new FileOutputStream(dynamicFile)) {
                                            // only creates the empty marker file
                                        } catch (IOException ex2) {
                                            Log2.reportError("Could not write gone file", ex2);
                                        }
                                    }
                                    else {
                                        Log2.reportError("Could not calculate gone file path", new Exception());
                                    }
                                    return;
                                }
                                // Any status other than 200, 202, 410 or 429 becomes an
                                // IOException and is handled by the backoff in the catch below.
                                if (returnCode != 429) {
                                    throw new IOException("Reporting error: Received non-OK status code: " + returnCode);
                                }
                                // Retry-After is accepted only as whole seconds. Other forms fail
                                // parseLong and, like a missing header, throttle for 24 hours
                                // (86400 seconds).
                                String retryAfter = connection.getHeaderField("Retry-After");
                                if (retryAfter != null) {
                                    try {
                                        long seconds = Long.parseLong(retryAfter);
                                        long throttleUntil = System.currentTimeMillis() + 1000 * seconds;
                                        Log2.debug("Networking", "Received 429 return code, throttling until: " + new Date(throttleUntil));
                                        EventCache.this.applyThrottle(seconds);
                                    }
                                    catch (NumberFormatException ex3) {
                                        Log2.debug("Networking", "Received unparseable Retry-After value: " + retryAfter);
                                        EventCache.this.applyThrottle(24L * 60L * 60L);
                                    }
                                }
                                else {
                                    Log2.debug("Networking", "Received HTTP 429 return code without Retry-After header.");
                                    EventCache.this.applyThrottle(24L * 60L * 60L);
                                }
                            }
                            else {
                                Log2.debug("Networking", "Reported " + arr.length + " event files");
                                // Sent files are deleted only after a 200 or 202. A failed delete
                                // throws, so the remaining files in this batch are left in place.
                                for (int length = arr.length, n = 0; n < length; ++n) {
                                    File file = arr[n];
                                    if (!file.delete()) {
                                        throw new IOException("Could not delete network file: " + file.getName());
                                    }
                                }
                            }
                            // Reached after a success or a 429, so the next failure starts backing
                            // off from 4000 ms again.
                            this.retryDelayMs = 4000;
                        }
                        finally {
                            if (connection != null) {
                                connection.disconnect();
                            }
                            outputFile.unlock();
                        }
                    }
                    catch (IOException e) {
                        // I/O failures back off and retry; the files stay in the outgoing
                        // directory for the next round.
                        Log2.error("Networking", "Reporting I/O error", e);
                        sleepBackoff();
                        continue;
                    }
                    catch (Throwable t) {
                        Log2.reportError("Reporting error", t);
                        sleepBackoff();
                        continue;
                    }
                }
            }
        }
        Thread uploader = new Thread(new NetworkUploader(), "raldavio networking");
        uploader.setDaemon(true);
        uploader.start();

        class ReconnectNotifier implements NetworkMonitor.NetworkStateListener {
            @Override
            public void onNetworkStateChanged(boolean networkAvailable) {
                // Only a change to available wakes the uploader, and only a wait on networkLock
                // inside sleepBackoff; a wait on filesLock is not affected.
                if (networkAvailable) {
                    Log2.debug("Networking", "Network became available - notifying networking thread...");
                    synchronized (EventCache.this.networkLock) {
                        EventCache.this.networkLock.notify();
                    }
                }
            }
        }
        NetworkMonitor.addListener(new ReconnectNotifier());
    }

    static {
        // A bare LogEvent serves only as the identity sentinel; the writer never calls toJson on
        // it.
        flushMarker = new LogEvent();
    }
}
