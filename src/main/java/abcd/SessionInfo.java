package abcd;

import com.raldavio.Raldavio;

import java.io.File;
import java.util.UUID;

/**
 * The ids an upload carries: one for this install, kept on disk, and one for this run of the app.
 */
public class SessionInfo {
    private static final String sessionId = UuidFormatter.format(UUID.randomUUID());

    public static synchronized String getDeviceId() {
        PersistentStore store = new PersistentStore(new File(AppDirectories.getDirectory(Raldavio.getContext(), "session"), "device"));
        String id = store.read();
        if (id == null || id.length() == 0) {
            id = UuidFormatter.format(UUID.randomUUID());
            store.write(id);
        }
        return id;
    }

    public static String getSessionId() {
        return sessionId;
    }
}
