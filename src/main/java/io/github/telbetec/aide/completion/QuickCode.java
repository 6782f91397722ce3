/*
 * Holds one snippet suggestion; getView shows label or name, then body.
 */
package io.github.telbetec.aide.completion;

public class QuickCode extends Object {
    public String name;
    public String detail;
    public String body;
    public String label;
}
