package io.github.telbetec.aide.completion;

import io.github.telbetec.aide.aaptcompiler.interfaces.versions.Info;

// The API levels found for a proposal: the member's (or the class's, for a class) and its class's.
public class ApiVersionInfo {

    // A signature that the data doesn't know.
    public static final ApiVersionInfo NULL = new ApiVersionInfo(null, null);

    public final Info memberInfo;
    public final Info classInfo;
    // A member that its known class lacks: its class's levels don't tell about it.
    public final boolean ignore;

    public ApiVersionInfo(Info memberInfo, Info classInfo) {
        this.memberInfo = memberInfo;
        this.classInfo = classInfo;
        ignore = memberInfo == null;
    }
}
