package abcd;

/**
 * Static helpers that the message hash codes and the lexers' messages share.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static String concat(StringBuilder sb, int n, String s) {
        return sb.append(n).append(s).toString();
    }
}
