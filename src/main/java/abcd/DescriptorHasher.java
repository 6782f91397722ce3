package abcd;

/**
 * Static helpers that start the message hash codes, and the completion title's concatenation.
 */
public final class DescriptorHasher {
    private DescriptorHasher() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
