package io.github.telbetec.aide.aaptcompiler.interfaces.versions;

public interface ClassInfo extends Info {

    FieldInfo getField(String name);

    // The method of that name whose descriptor starts with the parameter signature, e.g. "(II)".
    MethodInfo getMethod(String name, String signature);
}
