package com.bravirex.codemodel.api.callback;

// Asked between the stages of a long model update; true ends the update early.
public interface StopCallback {

    boolean isStopped();
}
