package com.bravirex.common;

public interface ValueRunnable<T> {

    void acceptValue(T value);
}
