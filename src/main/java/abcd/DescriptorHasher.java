package abcd;

import com.google.protobuf.Descriptors;

/**
 * Static helpers that start the message hash codes, and the completion title's concatenation.
 */
public final class DescriptorHasher {
    private DescriptorHasher() {
    }

    public static int hashDescriptor(Descriptors.Descriptor d, int base, int m1, int n, int m2) {
        return ((d.hashCode() + base) * m1 + n) * m2;
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
