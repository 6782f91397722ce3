package com.termux.app;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

// Stands in for the Termux app's RunCommandService (another app): it runs a RUN_COMMAND intent's
// executable with its arguments in its work folder and sends stdout, stderr and the exit code back
// through the intent's PendingIntent in the bundle "result", as Termux does; HOME is Termux's home
// folder. The system property "termux.path.<path>" maps a Termux path (the executable, the home
// folder) to this machine's, e.g. -Dtermux.path./data/data/com.termux/files/usr/bin/bash=/bin/bash;
// without it the path stays.
public class RunCommandService extends Service {

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        Thread thread = new Thread(() -> runCommand(intent, startId));
        thread.setDaemon(true);
        thread.start();
        return START_NOT_STICKY;
    }

    private void runCommand(Intent intent, int startId) {
        String path = intent.getStringExtra("com.termux.RUN_COMMAND_PATH");
        List<String> command = new ArrayList<>();
        command.add(map(path));
        command.addAll(Arrays.asList(intent.getStringArrayExtra("com.termux.RUN_COMMAND_ARGUMENTS")));
        Bundle result = new Bundle();
        try {
            ProcessBuilder builder = new ProcessBuilder(command).directory(new File(intent.getStringExtra("com.termux.RUN_COMMAND_WORKDIR")));
            builder.environment().put("HOME", map("/data/data/com.termux/files/home"));
            Process process = builder.start();
            process.getOutputStream().close();
            FutureTask<String> stderr = new FutureTask<>(() -> read(process.getErrorStream()));
            new Thread(stderr).start();
            result.putString("stdout", read(process.getInputStream()));
            result.putString("stderr", stderr.get());
            result.putInt("exitCode", process.waitFor());
        } catch (Exception e) {
            result.putString("stdout", "");
            result.putString("stderr", e.toString());
            result.putInt("exitCode", -1);
        }
        PendingIntent pendingIntent = intent.getParcelableExtra("com.termux.RUN_COMMAND_PENDING_INTENT");
        try {
            pendingIntent.send(this, 0, new Intent().putExtra("result", result));
        } catch (PendingIntent.CanceledException e) {
            // The caller is gone: nobody takes the result.
        }
        stopSelf(startId);
    }

    private static String map(String path) {
        return System.getProperty("termux.path." + path, path);
    }

    private static String read(InputStream stream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        stream.transferTo(bytes);
        return bytes.toString();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
