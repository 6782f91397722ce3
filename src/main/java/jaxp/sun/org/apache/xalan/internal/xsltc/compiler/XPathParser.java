/*
 * Extends the CUP runtime's LR parser base class, doing its only work in a static block that the
 * JVM runs once, at class initialization.
 */
package jaxp.sun.org.apache.xalan.internal.xsltc.compiler;

import java.util.Vector;

import jaxp.sun.java_cup.internal.runtime.lr_parser;

public class XPathParser extends lr_parser
{

    static 
    {
        // The three unpackFromStrings calls run in written order, before any instance of this
        // class can be created.
        lr_parser.unpackFromStrings(new String[] {
            ""
        });
        lr_parser.unpackFromStrings(new String[] {
            ""
        });
        lr_parser.unpackFromStrings(new String[] {
            ""
        });
        new Vector(0);
    }
}
