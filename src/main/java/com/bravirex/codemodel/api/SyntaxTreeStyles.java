package com.bravirex.codemodel.api;

// The tokens a lexer found in a file, one entry per index below size. A zero tag ends the
// entries early.
public class SyntaxTreeStyles {

    public int[] syntaxTags;
    public int[] identifierIds;
    public int[] startLines;
    public int[] endLines;
    public int[] startColumns;
    public int[] endColumns;
    public int size;
}
