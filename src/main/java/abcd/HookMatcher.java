package abcd;

import com.raldavio.Raldavio;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Hook conditions, and the other apps the runtime knows of: every installed one, and those signed
 * with our key. Both sets are kept on disk, so that apps removed while the app was not running
 * are found on the next scan.
 */
public class HookMatcher {
    private static final Set<EventDefinition> built = Collections.newSetFromMap(new WeakHashMap<EventDefinition, Boolean>());

    public static boolean matchesMarket(Object condition) {
        return condition == null;
    }

    public static boolean matchesReferrer(Object condition) {
        return condition == null;
    }

    public static boolean matchesInstall(Object condition) {
        return condition == null;
    }

    public static boolean matchesUpdate(Object condition) {
        return condition == null;
    }

    /**
     * A condition names the one application id the hook is for.
     */
    public static boolean matchesAppState(Object condition, long time, String applicationId) {
        return condition == null || condition.equals(applicationId);
    }

    /**
     * A condition names the one product id the hook is for.
     */
    public static boolean matchesPurchase(Object condition, long time, String productId) {
        return condition == null || condition.equals(productId);
    }

    public static File getProbesDir() {
        return AppDirectories.getDirectory(Raldavio.getContext(), "probes");
    }

    public static synchronized boolean isBuilt(EventDefinition definition) {
        return built.contains(definition);
    }

    public static synchronized void build(EventDefinition definition) {
        built.add(definition);
    }

    public static Iterable<String> getKnownIds() {
        return readIds("installed");
    }

    public static void setAllowedIds(Set<String> ids) {
        writeIds("allowed", ids);
    }

    public static synchronized void addAllowedId(String id) {
        Set<String> ids = readIds("allowed");
        ids.add(id);
        writeIds("allowed", ids);
    }

    public static void setInstalledIds(Set<String> ids) {
        writeIds("installed", ids);
    }

    public static synchronized void addInstalledId(String id) {
        Set<String> ids = readIds("installed");
        ids.add(id);
        writeIds("installed", ids);
    }

    public static synchronized void removeInstalledId(String id) {
        Set<String> ids = readIds("installed");
        ids.remove(id);
        writeIds("installed", ids);
    }

    public static boolean isSigned(String id) {
        return readIds("allowed").contains(id);
    }

    private static PersistentStore store(String name) {
        return new PersistentStore(new File(AppDirectories.getDirectory(Raldavio.getContext(), "packages"), name));
    }

    private static synchronized Set<String> readIds(String name) {
        Set<String> ids = new HashSet<String>();
        String text = store(name).read();
        if (text != null) {
            for (String id : text.split("\n")) {
                if (id.length() > 0) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    private static synchronized void writeIds(String name, Set<String> ids) {
        StringBuilder text = new StringBuilder();
        for (String id : ids) {
            text.append(id).append('\n');
        }
        store(name).write(text.toString());
    }
}
