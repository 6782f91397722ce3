package io.github.telbetec.aide.aaptcompiler.interfaces.versions;

public interface MethodInfo extends Info {

    // The name with its descriptor, e.g. "substring(II)Ljava/lang/String;".
    String getName();
}
