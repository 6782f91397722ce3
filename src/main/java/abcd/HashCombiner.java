package abcd;

/**
 * Static helpers that the message hash codes and the lexers' messages share.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int h, int m1, int n, int m2) {
        return (h * m1 + n) * m2;
    }

    public static int mixValueAndField(int h, int v, int m1, int n, int m2) {
        return ((h + v) * m1 + n) * m2;
    }

    public static String concat(StringBuilder sb, int n, String s) {
        return sb.append(n).append(s).toString();
    }
}
