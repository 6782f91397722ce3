package com.raldavio;

import abcd.AppDirectories;
import abcd.EventReport;
import abcd.HookAction;
import abcd.PersistentStore;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

/**
 * The facts derived from the ones a concrete ApiInfo reads from the device, and the running of a
 * hook. The first launch of an install or update is found by comparing the update time with the
 * one the previous launch stored.
 */
public abstract class AbstractApiInfo implements ApiInfo {
    private String previousLaunch;

    private String previousLaunch() {
        if (previousLaunch == null) {
            PersistentStore store = new PersistentStore(new File(AppDirectories.getDirectory(Raldavio.getContext(), "launch"), "last"));
            String stored = store.read();
            previousLaunch = stored == null ? "" : stored;
            store.write(Long.toString(getUpdateTime()));
        }
        return previousLaunch;
    }

    @Override
    public boolean isFirstLaunch() {
        return !previousLaunch().equals(Long.toString(getUpdateTime()));
    }

    @Override
    public boolean hasPreviousLaunch() {
        return previousLaunch().length() > 0;
    }

    @Override
    public long getInstallTime() {
        return getFirstInstallTime();
    }

    @Override
    public boolean isUpdate() {
        return isUpdatedSinceInstall();
    }

    @Override
    public long getUpdateTime() {
        return getLastUpdateTime();
    }

    @Override
    public String describe(Object value) {
        return toJsonString(value);
    }

    @Override
    public long getVersionCode() {
        return getPackageVersionCode();
    }

    @Override
    public boolean isMainProcess() {
        return runsInMainProcess();
    }

    public EventReport runHook(Hook hook, Object[] args, HookAction invoker) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException {
        return invoker.invoke(hook.getProbe(), args);
    }
}
