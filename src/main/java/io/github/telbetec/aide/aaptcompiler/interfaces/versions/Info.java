package io.github.telbetec.aide.aaptcompiler.interfaces.versions;

// The API levels of a class or member: added, deprecated and removed (0 when never).
public interface Info {

    int getSince();

    int getDeprecatedIn();

    int getRemovedIn();
}
