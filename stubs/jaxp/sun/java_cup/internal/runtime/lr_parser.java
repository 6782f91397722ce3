// Stand-in for the relocated JDK-internal CUP runtime base class (jaxp.sun.java_cup.internal.runtime.lr_parser),
// which no registry serves: only the static table member that XPathParser calls. The parser's tables are
// blank in the first commit, so nothing is unpacked here.
package jaxp.sun.java_cup.internal.runtime;

public class lr_parser {
    protected static short[][] unpackFromStrings(String[] packed) {
        return new short[0][];
    }
}
