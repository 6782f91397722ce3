package io.github.telbetec.aide.aaptcompiler.impl.versions;

import java.util.HashMap;
import java.util.Map;

// The API-versions data: the classes by internal name ("android/app/Activity", "$" for nested classes).
public class DefaultApiVersions {

    public final Map<String, DefaultClassInfo> classes = new HashMap<>();

    public DefaultClassInfo getClassInfo(String internalName) {
        return classes.get(internalName);
    }
}
