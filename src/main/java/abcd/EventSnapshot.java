package abcd;

/**
 * What the screen looked like when a report was made: its size, the keyboard, the keys and the
 * pointer path, and the targets from background to the touched one (some may be null).
 */
public class EventSnapshot {
    public final int screenWidth;
    public final int screenHeight;
    public final int keyboardHeight;
    public final boolean watch;
    public final boolean backKey;
    public final boolean otherKey;
    public final int x1, y1, x2, y2;
    public final ReportTarget[] targets;

    public EventSnapshot(int screenWidth, int screenHeight, int keyboardHeight, boolean watch, boolean backKey,
            boolean otherKey, int x1, int y1, int x2, int y2, ReportTarget... targets) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.keyboardHeight = keyboardHeight;
        this.watch = watch;
        this.backKey = backKey;
        this.otherKey = otherKey;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.targets = targets;
    }
}
