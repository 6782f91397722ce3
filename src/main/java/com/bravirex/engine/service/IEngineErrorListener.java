package com.bravirex.engine.service;

import com.bravirex.engine.SyntaxError;

// What the engine tells about an analysis run: its start and end, each file scheduled and checked,
// and the errors of each file.
public interface IEngineErrorListener {

    void onAnalysisStarted();

    void onAnalysisFinished();

    void onFileScheduled(String file);

    void onFileChecked(String file);

    void onFileErrors(String file, SyntaxError[] errors, boolean counted);

    // The listener side that the program extends.
    abstract class Sub implements IEngineErrorListener {
    }
}
