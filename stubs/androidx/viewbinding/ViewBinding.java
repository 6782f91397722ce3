// Stand-in for androidx.viewbinding:viewbinding (not served by the registry): the interface that the
// generated bindings implement. The project calls none of its members.
package androidx.viewbinding;

public interface ViewBinding {
}
