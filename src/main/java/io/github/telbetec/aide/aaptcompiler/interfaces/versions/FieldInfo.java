package io.github.telbetec.aide.aaptcompiler.interfaces.versions;

public interface FieldInfo extends Info {
}
