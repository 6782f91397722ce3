package com.bravirex.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.bravirex.ui.debugger.Debugger;
import com.bravirex.ui.services.DownloadService;
import com.bravirex.ui.services.EngineService;
import com.bravirex.ui.services.ErrorService;
import com.bravirex.ui.services.FileBrowserService;
import com.bravirex.ui.services.GitService;
import com.bravirex.ui.services.KeyBindingService;
import com.bravirex.ui.services.LicenseService;
import com.bravirex.ui.services.LogcatService;
import com.bravirex.ui.services.OpenFileService;
import com.bravirex.ui.services.ProjectService;
import com.bravirex.ui.services.SigningService;
import com.bravirex.ui.services.TemplateService;
import com.bravirex.ui.services.TrainerService;

import io.github.telbetec.aide.preference.TelbeTecSetting;

// The app's shared state and services, filled by the main activity when the app starts.
public class ServiceContainer {

    public static String appId;
    private static Context context;
    private static MainActivity mainActivity;
    private static Activity currentActivity;
    private static Handler handler;
    private static Debugger debugger;
    private static ProjectService projectService;
    private static FileBrowserService fileBrowserService;
    private static LicenseService licenseService;
    private static KeyBindingService keyBindingService;
    private static DownloadService downloadService;
    private static SigningService signingService;
    private static OpenFileService openFileService;
    private static TrainerService trainerService;
    private static TemplateService templateService;
    private static EngineService engineService;
    private static ErrorService errorService;
    private static GitService gitService;
    private static LogcatService logcatService;

    static void init(MainActivity activity) {
        mainActivity = activity;
        currentActivity = activity;
        Context application = activity.getApplicationContext();
        if (context != application) {
            context = application;
            appId = context.getPackageName();
            handler = new Handler(Looper.getMainLooper());
            signingService = new SigningService();
            ((Application) context).registerActivityLifecycleCallbacks(new CurrentActivityTracker());
            debugger = new Debugger(context);
            projectService = new ProjectService(context);
            fileBrowserService = new FileBrowserService(projectService);
            licenseService = new LicenseService();
            keyBindingService = new KeyBindingService(context);
            downloadService = new DownloadService();
            openFileService = new OpenFileService();
            TelbeTecSetting.preferences = PreferenceManager.getDefaultSharedPreferences(context);
            trainerService = new TrainerService(context);
            templateService = new TemplateService(context);
            engineService = new EngineService();
            errorService = new ErrorService();
            errorService.registerEngineErrorListener();
            gitService = new GitService();
            logcatService = new LogcatService();
        }
    }

    public static OpenFileService getOpenFileService() {
        return openFileService;
    }

    public static EngineService getEngineService() {
        return engineService;
    }

    public static ErrorService getErrorService() {
        return errorService;
    }

    public static Debugger getDebugger() {
        return debugger;
    }

    public static Context getContext() {
        return context;
    }

    public static MainActivity getMainActivity() {
        return mainActivity;
    }

    // The activity in the foreground.
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static LicenseService getLicenseService() {
        return licenseService;
    }

    public static KeyBindingService getKeyBindingService() {
        return keyBindingService;
    }

    public static DownloadService getDownloadService() {
        return downloadService;
    }

    // Runs the runnable on the main thread.
    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static ProjectService getProjectService() {
        return projectService;
    }

    public static FileBrowserService getFileBrowserService() {
        return fileBrowserService;
    }

    public static SigningService getSigningService() {
        return signingService;
    }

    public static GitService getGitService() {
        return gitService;
    }

    public static LogcatService getLogcatService() {
        return logcatService;
    }

    public static String getString(int id) {
        return context.getString(id);
    }

    public static String getString(int id, Object... args) {
        return context.getString(id, args);
    }

    public static TrainerService getTrainerService() {
        return trainerService;
    }

    // An exercise of a trainer lesson is open.
    public static boolean isTrainerMode() {
        return trainerService.isTrainerMode();
    }

    // The build ships trainer courses.
    public static boolean isTrainerVersion() {
        return trainerService.isCourseAvailable();
    }

    public static TemplateService getTemplateService() {
        return templateService;
    }

    static class CurrentActivityTracker implements Application.ActivityLifecycleCallbacks {

        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }
}
