package abcd;

import java.util.UUID;

/**
 * A UUID as 32 hex digits.
 */
public class UuidFormatter {

    public static String format(UUID uuid) {
        return uuid.toString().replace("-", "");
    }
}
