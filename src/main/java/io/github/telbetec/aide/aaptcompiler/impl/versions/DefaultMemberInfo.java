package io.github.telbetec.aide.aaptcompiler.impl.versions;

import io.github.telbetec.aide.aaptcompiler.interfaces.versions.FieldInfo;
import io.github.telbetec.aide.aaptcompiler.interfaces.versions.MethodInfo;

// A class, field or method of the API-versions data with its levels.
public class DefaultMemberInfo implements FieldInfo, MethodInfo {

    private final String name;
    private final int since;
    private final int deprecatedIn;
    private final int removedIn;

    DefaultMemberInfo(String name, int since, int deprecatedIn, int removedIn) {
        this.name = name;
        this.since = since;
        this.deprecatedIn = deprecatedIn;
        this.removedIn = removedIn;
    }

    public String getName() {
        return name;
    }

    public int getSince() {
        return since;
    }

    public int getDeprecatedIn() {
        return deprecatedIn;
    }

    public int getRemovedIn() {
        return removedIn;
    }
}
