package abcd;

import com.raldavio.Raldavio;

/**
 * Whether the app runs with the dev probes, as start-up was told.
 */
public class BuildMode {
    private static boolean dev;

    public static void refresh() {
        dev = Raldavio.isDev();
    }

    public static boolean isDev() {
        return dev;
    }
}
