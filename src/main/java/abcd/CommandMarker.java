/*
 * Empty interface with no members; it carries only a TypeMark annotation.
 */
package abcd;

import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -4900731268532982496L, container = -4900731268532982496L, user=true)
public interface CommandMarker {
}
