package abcd;

import android.content.Context;

import java.io.File;

/**
 * The runtime's directories, under "raldavio" in the app's files directory.
 */
public class AppDirectories {

    public static File getDirectory(Context context, String name) {
        File dir = new File(new File(context.getFilesDir(), "raldavio"), name);
        dir.mkdirs();
        return dir;
    }

    /**
     * The marker that the server at this report URL has gone for good.
     */
    public static File getGoneFile(Context context, String url) {
        return new File(getDirectory(context, "gone"), Integer.toHexString(url.hashCode()));
    }
}
