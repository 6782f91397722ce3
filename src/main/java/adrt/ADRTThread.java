/*
 * Mirrors the locals and call frames of instrumented code for one thread, so that a debugger can
 * show variables and a call stack when execution stops. Instrumented code calls onMethodEnter and
 * onMethodExit around each method body, the declare and onVariableWrite hooks to copy locals into
 * parallel slot arrays at stackFramePos + position, and onStatementStart before each statement.
 * onStatementStart checks the current file's breakpoint table, or the stepping depth, and on a hit
 * reports this frame's locals and a stack trace through ADRTSender, then suspends through ADRT.
 * sendFields answers a later request for a dotted path by walking objects with ADRTReflector.
 */
package adrt;

import java.util.ArrayList;
import java.util.List;

public class ADRTThread {
    /**
     * Shared zero-length table used when ADRT has no breakpoint array for a file; every line
     * number fails its length check, so no breakpoint can match.
     */
    private static boolean[] BOOLEAN_EMPTY = new boolean[0];
    /**
     * Indexed by line number; a true entry marks a breakpoint line in the file of the current
     * frame.
     */
    private boolean[] currentBreakpointLines = new boolean[0];
    private long currentFileId;
    /**
     * frameFiles[n] and frameStackPoss[n] hold the caller's file id and slot base, saved when
     * frame n+1 is entered and restored when it exits.
     */
    private long[] frameFiles;
    /**
     * Number of frames currently entered; also the next free index in frameFiles and
     * frameStackPoss.
     */
    private int framePos;
    private int[] frameStackPoss;
    private double[] stackDoubles;
    private float[] stackFloats;
    /**
     * Index of slot 0 of the current frame; this frame's locals occupy stackFramePos..stackPos.
     */
    private int stackFramePos;
    private long[] stackLongs;
    private Object[] stackObjects;
    /**
     * Highest slot in use; the next frame entered starts at stackPos + 1.
     */
    private int stackPos;
    /**
     * One tag per slot: 'Z', 'B', 'C', 'I', 'J' and 'S' keep their value in stackLongs, 'F' in
     * stackFloats, 'D' in stackDoubles and 'L' in stackObjects.
     */
    private char[] stackVariableTypes;
    private String[] stackVariables;
    /**
     * Frame depth at or above which the next statement stops; -1 means no step is active.
     */
    private int stepFramePos;
    /**
     * Depth at which the step was requested; entering a frame that reaches this depth again ends
     * the step.
     */
    private int stepStartFramePos;

    /**
     * All slot arrays start with the same capacity because they share one index; both step fields
     * start at -1, so only breakpoints can stop the thread.
     */
    public ADRTThread() {
        this.stackVariables = new String[10000];
        this.stackVariableTypes = new char[10000];
        this.stackLongs = new long[10000];
        this.stackFloats = new float[10000];
        this.stackDoubles = new double[10000];
        this.stackObjects = new Object[10000];
        this.frameFiles = new long[10000];
        this.frameStackPoss = new int[10000];
        this.stepFramePos = -1;
        this.stepStartFramePos = -1;
    }

    /**
     * Splits a path on '.' and '[' and puts the '[' back on index parts, so "a.b[2].c" gives "a",
     * "b", "[2]", "c".
     */
    private String[] getAccesses(String variableName) {
        String[] parts = variableName.split("\\.|\\[");
        String[] accesses = new String[parts.length];
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (part.endsWith("]")) {
                accesses[i] = "[" + part;
            } else {
                accesses[i] = part;
            }
        }
        return accesses;
    }

    /**
     * Adds the fields of the object a path leads to: the first access is looked up among the
     * current frame's locals, and every later access is resolved by reflection. Nothing is added
     * when the name is missing, names a primitive, or any step yields null.
     */
    private void getPathObjectFields(String path, List<String> outNames, List<String> outValues, ArrayList<String> outKinds) {
        String[] accesses = getAccesses(path);
        if (accesses.length != 0) {
            Object value = null;
            int i = this.stackFramePos;
            // The search stops at the first slot with that name, so the lowest slot wins if a name
            // was declared twice in the frame.
            while (i <= this.stackPos) {
                if (accesses[0].equals(this.stackVariables[i])) {
                    // A primitive local cannot be walked into, so it ends the lookup just as a
                    // missing name does.
                    value = this.stackVariableTypes[i] == 'L' ? this.stackObjects[i] : null;
                    break;
                } else {
                    i++;
                }
            }
            if (value != null) {
                for (i = 1; i < accesses.length; i++) {
                    value = ADRTReflector.getObjectFieldValue(value, accesses[i]);
                    if (value == null) {
                        return;
                    }
                }
                ADRTReflector.getFieldValues(value, outNames, outValues, outKinds);
            }
        }
    }

    /**
     * Adds exactly one entry describing the value at the end of a path, or "<undefined>" when it
     * cannot be reached. For "p.x.y" it finds local p, walks to x, then has ADRTReflector format
     * field y of x.
     */
    private void getPathToString(String path, List<String> outNames, List<String> outValues, ArrayList<String> outKinds) {
        String[] accesses = getAccesses(path);
        if (accesses.length == 0) {
            outNames.add("");
            outValues.add("<undefined>");
            outKinds.add("O");
            return;
        }
        Object value = null;
        int i = this.stackFramePos;
        while (i <= this.stackPos) {
            if (accesses[0].equals(this.stackVariables[i])) {
                // A bare local name is formatted straight from its slot, with kind "O" for objects
                // and "V" for primitives.
                if (accesses.length == 1) {
                    String kind;
                    outNames.add("");
                    outValues.add(getVariableToString(i, true));
                    if (this.stackVariableTypes[i] == 'L') {
                        kind = "O";
                    } else {
                        kind = "V";
                    }
                    outKinds.add(kind);
                    return;
                }
                value = this.stackVariableTypes[i] == 'L' ? this.stackObjects[i] : null;
                break;
            } else {
                i++;
            }
        }
        if (value == null) {
            outNames.add("");
            outValues.add("<undefined>");
            outKinds.add("O");
            return;
        }
        // This loop stops one access short of the end, because the last access is formatted by
        // getFieldValueToObjectString instead of being resolved here.
        for (i = 1; i < accesses.length - 1; i++) {
            value = ADRTReflector.getObjectFieldValue(value, accesses[i]);
            if (value == null) {
                outNames.add("");
                outValues.add("<undefined>");
                outKinds.add("O");
                return;
            }
        }
        ADRTReflector.getFieldValueToObjectString(value, accesses[accesses.length - 1], outNames, outValues, outKinds);
    }

    /**
     * Builds the call-stack lists from the real Java stack, one entry per shown frame, with the
     * method label, a "package/path/File.java:line" location and a kind. The first shown frame
     * uses the given file name and line, since that is where the statement hook stopped.
     */
    private void getStackTrace(String currentFileName, int lineNumber, ArrayList<String> outMethods, ArrayList<String> outFileLines, ArrayList<String> outKinds) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String kind = "D";
        // Used as a flag: nonzero only until the first shown frame has been added.
        int isFirstFrame = 1;
        int len = stackTraceElements.length;
        // The first frames are the runtime's own (Thread's, and VMStack's on ART) and this class's;
        // the next one is the stopped method.
        int frameIndex = 0;
        while (stackTraceElements[frameIndex].getClassName().matches("java\\.lang\\.Thread|dalvik\\.system\\.VMStack|adrt\\.ADRTThread")) {
            frameIndex++;
        }
        while (frameIndex < len) {
            String method;
            StackTraceElement stackTraceElement = stackTraceElements[frameIndex];
            String methodName = stackTraceElement.getMethodName();
            // Frames whose method name begins with "access$" are left out of the lists.
            if (!methodName.startsWith("access$")) {
                String className = stackTraceElement.getClassName();
                if (className.endsWith("$0$debug")) {
                    // instrumented copy: skip the following original frame
                    frameIndex++;
                    kind = "D";
                    // Drops the 8 characters of "$0$debug", so "p.Foo$0$debug" is shown as "p.Foo"
                    // with kind "D".
                    className = className.substring(0, className.length() - 8);
                    method = methodName;
                    // A trailing '$' on the method name is removed too, so "run$" is shown as
                    // "run() in p.Foo".
                    if (methodName.endsWith("$")) {
                        method = methodName.substring(0, methodName.length() - 1);
                    }
                    methodName = method + "() in " + className;
                } else if (methodName.equals("<init>")) {
                    // 46 is the char code of '.', so this takes the text after the last dot.
                    methodName = className.substring(className.lastIndexOf(46) + 1) + "() in " + className;
                } else {
                    kind = "E";
                    methodName = methodName + "() in " + className;
                }
                method = "";
                if (className.contains(".")) {
                    method = className.substring(0, className.lastIndexOf(46));
                }
                method = method.replace('.', '/') + "/" + stackTraceElement.getFileName();
                // Later frames use the line number recorded in the Java stack trace element.
                if (isFirstFrame != 0) {
                    method = currentFileName + ":" + lineNumber;
                } else {
                    method = method + ":" + stackTraceElement.getLineNumber();
                }
                isFirstFrame = 0;
                outKinds.add(kind);
                outMethods.add(methodName);
                outFileLines.add(method);
            }
            frameIndex++;
        }
    }

    /**
     * Formats one slot by its type tag; integral and boolean values are read from stackLongs and
     * cast back to their declared width.
     */
    private String getVariableToString(int position, boolean summary) {
        switch (this.stackVariableTypes[position]) {
            case 'B':
                return Byte.toString((byte) this.stackLongs[position]);
            case 'C':
                return "'" + Character.toString((char) this.stackLongs[position]) + "'";
            case 'D':
                return Double.toString(this.stackDoubles[position]);
            case 'F':
                return Float.toString(this.stackFloats[position]);
            case 'I':
                return Integer.toString((int) this.stackLongs[position]);
            case 'J':
                return Long.toString(this.stackLongs[position]);
            case 'S':
                return Short.toString((short) this.stackLongs[position]);
            // Booleans are stored as 1 or 0, so any nonzero value reads as true.
            case 'Z':
                return Boolean.toString(this.stackLongs[position] != 0);
            // Covers 'L'; summary asks ADRTReflector for the short object form used for a single
            // value, otherwise its full toString form.
            default:
                Object object = this.stackObjects[position];
                if (summary) {
                    return ADRTReflector.toObjectString(object);
                }
                return ADRTReflector.toString(object);
        }
    }

    /**
     * Doubles both frame arrays together so they keep sharing the framePos index.
     */
    private void growFrames() {
        int[] newFrameStackPoss = new int[(this.frameStackPoss.length * 2)];
        System.arraycopy(this.frameStackPoss, 0, newFrameStackPoss, 0, this.frameStackPoss.length);
        this.frameStackPoss = newFrameStackPoss;
        long[] newFrameFiles = new long[(this.frameFiles.length * 2)];
        System.arraycopy(this.frameFiles, 0, newFrameFiles, 0, this.frameFiles.length);
        this.frameFiles = newFrameFiles;
    }

    /**
     * Every slot array is doubled and copied together; callers check only stackVariables.length,
     * so all six arrays must keep the same length.
     */
    private void growStack() {
        String[] newStackVariables = new String[(this.stackVariables.length * 2)];
        System.arraycopy(this.stackVariables, 0, newStackVariables, 0, this.stackVariables.length);
        this.stackVariables = newStackVariables;
        char[] newStackVariableTypes = new char[(this.stackVariableTypes.length * 2)];
        System.arraycopy(this.stackVariableTypes, 0, newStackVariableTypes, 0, this.stackVariableTypes.length);
        this.stackVariableTypes = newStackVariableTypes;
        Object[] newStackObjects = new Object[(this.stackObjects.length * 2)];
        System.arraycopy(this.stackObjects, 0, newStackObjects, 0, this.stackObjects.length);
        this.stackObjects = newStackObjects;
        long[] newStackLongs = new long[(this.stackLongs.length * 2)];
        System.arraycopy(this.stackLongs, 0, newStackLongs, 0, this.stackLongs.length);
        this.stackLongs = newStackLongs;
        float[] newStackFloats = new float[(this.stackFloats.length * 2)];
        System.arraycopy(this.stackFloats, 0, newStackFloats, 0, this.stackFloats.length);
        this.stackFloats = newStackFloats;
        double[] newStackDoubles = new double[(this.stackDoubles.length * 2)];
        System.arraycopy(this.stackDoubles, 0, newStackDoubles, 0, this.stackDoubles.length);
        this.stackDoubles = newStackDoubles;
    }

    /**
     * Reports the hit only when ADRT.onBreakpointHit accepts this thread, but suspends in either
     * case.
     */
    private void onBreakpointHit(int lineNumber) {
        if (ADRT.onBreakpointHit(this)) {
            sendBreakpointHit(lineNumber);
        }
        ADRT.suspendThread();
        // Breakpoints set meanwhile may have given the file a new array, or its first one.
        this.currentBreakpointLines = ADRT.getBreakpointLines(this.currentFileId);
        if (this.currentBreakpointLines == null) {
            this.currentBreakpointLines = BOOLEAN_EMPTY;
        }
    }

    /**
     * Sends the current frame's named locals with their full values, plus the stack trace, as one
     * breakpoint message.
     */
    private void sendBreakpointHit(int lineNumber) {
        ArrayList<String> fieldNames = new ArrayList();
        ArrayList<String> fieldValues = new ArrayList();
        ArrayList<String> fieldKinds = new ArrayList();
        for (int i = this.stackFramePos; i <= this.stackPos; i++) {
            // Slots with no name were never declared in this frame, or were cleared on exit, and
            // are left out.
            if (this.stackVariables[i] != null) {
                fieldNames.add(this.stackVariables[i]);
                fieldValues.add(getVariableToString(i, false));
                fieldKinds.add("V");
            }
        }
        ArrayList<String> ptMethods = new ArrayList();
        ArrayList<String> ptFileLines = new ArrayList();
        ArrayList<String> ptKinds = new ArrayList();
        getStackTrace(ADRT.getFileName(this.currentFileId), lineNumber, ptMethods, ptFileLines, ptKinds);
        ADRTSender.sendBreakpointHit(ADRT.getPackageName(), fieldNames, fieldValues, fieldKinds, ptMethods, ptFileLines, ptKinds);
    }

    /**
     * Returns the thread to breakpoint-only stopping.
     */
    public void clearStep() {
        this.stepFramePos = -1;
        this.stepStartFramePos = -1;
    }

    /**
     * Declares a boolean local: the frame-relative position becomes an absolute slot, stackPos is
     * raised to cover it, and the arrays grow if needed. Name, tag and a zero value are all reset
     * so a slot reused from an earlier variable never shows the old value.
     */
    public final void onBoolVariableDeclare(String variableName, int position) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackVariableTypes[runtimePosition] = 'Z';
        this.stackVariables[runtimePosition] = variableName;
        this.stackLongs[runtimePosition] = 0;
    }

    /**
     * Same steps as onBoolVariableDeclare with tag 'B'.
     */
    public final void onByteVariableDeclare(String variableName, int position) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackVariableTypes[runtimePosition] = 'B';
        this.stackVariables[runtimePosition] = variableName;
        this.stackLongs[runtimePosition] = 0;
    }

    /**
     * Same steps with tag 'C'; the char is kept as its code in stackLongs.
     */
    public final void onCharVariableDeclare(String variableName, int position) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackVariableTypes[runtimePosition] = 'C';
        this.stackVariables[runtimePosition] = variableName;
        this.stackLongs[runtimePosition] = 0;
    }

    /**
     * Same steps with tag 'D'; the zero goes to stackDoubles, the only array that tag reads.
     */
    public final void onDoubleVariableDeclare(String variableName, int position) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackVariableTypes[runtimePosition] = 'D';
        this.stackVariables[runtimePosition] = variableName;
        this.stackDoubles[runtimePosition] = 0.0d;
    }

    /**
     * Same steps with tag 'F', zeroing stackFloats.
     */
    public final void onFloatVariableDeclare(String variableName, int position) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackVariableTypes[runtimePosition] = 'F';
        this.stackVariables[runtimePosition] = variableName;
        this.stackFloats[runtimePosition] = 0.0f;
    }

    /**
     * Same steps with tag 'I'.
     */
    public final void onIntVariableDeclare(String variableName, int position) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackVariableTypes[runtimePosition] = 'I';
        this.stackVariables[runtimePosition] = variableName;
        this.stackLongs[runtimePosition] = 0;
    }

    /**
     * Same steps with tag 'J'; a long fits stackLongs without narrowing.
     */
    public final void onLongVariableDeclare(String variableName, int position) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackVariableTypes[runtimePosition] = 'J';
        this.stackVariables[runtimePosition] = variableName;
        this.stackLongs[runtimePosition] = 0;
    }

    /**
     * Pushes a frame: saves the caller's file id and slot base, switches the breakpoint table if
     * the callee is in a different file, and starts the new frame just past the caller's highest
     * slot. Example: caller base 1 with slots 1..3 gives callee base 4.
     */
    public final void onMethodEnter(long fileId) {
        this.frameFiles[this.framePos] = this.currentFileId;
        if (fileId != this.currentFileId) {
            this.currentFileId = fileId;
            this.currentBreakpointLines = ADRT.getBreakpointLines(fileId);
            if (this.currentBreakpointLines == null) {
                this.currentBreakpointLines = BOOLEAN_EMPTY;
            }
        }
        this.frameStackPoss[this.framePos] = this.stackFramePos;
        this.stackFramePos = this.stackPos + 1;
        this.framePos++;
        // Step set at depth 3: a frame at depth 2 calling a method makes framePos 3 here, which
        // clears both step fields.
        if (this.framePos == this.stepStartFramePos) {
            this.stepFramePos = -1;
            this.stepStartFramePos = -1;
        }
        // Grows after the increment, so the next call can store at index framePos without a bounds
        // check.
        if (this.framePos >= this.frameFiles.length) {
            growFrames();
        }
    }

    /**
     * Pops the frame pushed by the matching onMethodEnter; calls must pair up exactly, or the
     * saved bases and file ids go out of step.
     */
    public final void onMethodExit() {
        // Clears names so stale locals are not reported, and object slots so they no longer hold
        // references.
        for (int i = this.stackFramePos; i <= this.stackPos; i++) {
            this.stackVariables[i] = null;
            this.stackObjects[i] = null;
        }
        this.framePos--;
        // Example: callee base 4 gives stackPos 3, the caller's highest slot, and the caller's own
        // base is restored from the saved array.
        this.stackPos = this.stackFramePos - 1;
        this.stackFramePos = this.frameStackPoss[this.framePos];
        long fileId = this.frameFiles[this.framePos];
        if (fileId != this.currentFileId) {
            this.currentFileId = fileId;
            this.currentBreakpointLines = ADRT.getBreakpointLines(fileId);
            if (this.currentBreakpointLines == null) {
                this.currentBreakpointLines = BOOLEAN_EMPTY;
            }
        }
    }

    /**
     * Same steps with tag 'L', resetting the reference to null.
     */
    public final void onObjectVariableDeclare(String variableName, int position) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackVariableTypes[runtimePosition] = 'L';
        this.stackVariables[runtimePosition] = variableName;
        this.stackObjects[runtimePosition] = null;
    }

    /**
     * Same steps with tag 'S'.
     */
    public final void onShortVariableDeclare(String variableName, int position) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackVariableTypes[runtimePosition] = 'S';
        this.stackVariables[runtimePosition] = variableName;
        this.stackLongs[runtimePosition] = 0;
    }

    /**
     * Without a step, stops only on a line marked in the current file's table; lines beyond its
     * length have no breakpoint. During a step the table is not consulted.
     */
    public final void onStatementStart(int lineNumber) {
        if (this.stepFramePos == -1) {
            boolean[] breakpointLines = this.currentBreakpointLines;
            if (breakpointLines.length > lineNumber && breakpointLines[lineNumber]) {
                onBreakpointHit(lineNumber);
            }
        } else if (this.framePos <= this.stepFramePos) {
            onBreakpointHit(lineNumber);
        }
    }

    /**
     * Puts the receiver in slot 0 of the current frame under the name "this", so path lookups can
     * start from it.
     */
    public final void onThisAvailable(Object value) {
        int runtimePosition = this.stackFramePos + 0;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackVariableTypes[runtimePosition] = 'L';
        this.stackVariables[runtimePosition] = "this";
        this.stackObjects[runtimePosition] = value;
    }

    /**
     * Each onVariableWrite overload stores only the value for the given slot, widened into the
     * array its type uses; name and tag come from the earlier declare call.
     */
    public final void onVariableWrite(int position, byte value) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackLongs[runtimePosition] = (long) value;
    }

    public final void onVariableWrite(int position, char value) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackLongs[runtimePosition] = (long) value;
    }

    public final void onVariableWrite(int position, double value) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackDoubles[runtimePosition] = value;
    }

    public final void onVariableWrite(int position, float value) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackFloats[runtimePosition] = value;
    }

    public final void onVariableWrite(int position, int value) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackLongs[runtimePosition] = (long) value;
    }

    public final void onVariableWrite(int position, long value) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackLongs[runtimePosition] = value;
    }

    /**
     * References go to stackObjects and are read only when the slot's tag is 'L'.
     */
    public final void onVariableWrite(int position, Object value) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackObjects[runtimePosition] = value;
    }

    public final void onVariableWrite(int position, short value) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        this.stackLongs[runtimePosition] = (long) value;
    }

    public final void onVariableWrite(int position, boolean value) {
        int runtimePosition = this.stackFramePos + position;
        if (runtimePosition > this.stackPos) {
            this.stackPos = runtimePosition;
        }
        if (runtimePosition >= this.stackVariables.length) {
            growStack();
        }
        // Booleans are kept as 1 or 0 to match the nonzero test in getVariableToString.
        this.stackLongs[runtimePosition] = value ? 1 : 0;
    }

    /**
     * Answers a request to expand a path: one summary entry for the value, followed by one entry
     * per field of the object it reaches.
     */
    public void sendFields(String path) {
        ArrayList<String> outNames = new ArrayList();
        ArrayList<String> outValues = new ArrayList();
        ArrayList<String> outKinds = new ArrayList();
        // Both helpers append to the same lists, so the summary entry always comes first.
        getPathToString(path, outNames, outValues, outKinds);
        getPathObjectFields(path, outNames, outValues, outKinds);
        ADRTSender.sendFields(ADRT.getPackageName(), path, outNames, outValues, outKinds);
    }

    /**
     * Stops at the next statement in this frame or in any method it calls.
     */
    public void setStepIn() {
        this.stepFramePos = this.framePos + 1;
        this.stepStartFramePos = this.framePos;
    }

    /**
     * Stops only once control is back in the caller or shallower.
     */
    public void setStepOut() {
        this.stepFramePos = this.framePos - 1;
        this.stepStartFramePos = this.framePos;
    }

    /**
     * Stops at the next statement in this frame or a caller, not inside methods it calls.
     */
    public void setStepOver() {
        this.stepFramePos = this.framePos;
        this.stepStartFramePos = this.framePos;
    }
}
