package abcd;

import android.graphics.Rect;

/**
 * Something drawn in a report's snapshot: its bounds on screen, whether the user touched it
 * (false for backgrounds), its label, and whether it holds other targets.
 */
public class ReportTarget {
    public final Rect bounds;
    public final boolean touched;
    public final String label;
    public final boolean container;

    public ReportTarget(Rect bounds, boolean touched, String label, boolean container) {
        this.bounds = bounds;
        this.touched = touched;
        this.label = label;
        this.container = container;
    }
}
