/*
 * Type whose protected constructor passes null for both superclass arguments.
 */
package io.github.telbetec.aide.completion;

import com.bravirex.codemodel.api.Type;

public class XmlClassType extends Type {
    protected XmlClassType() {
        super(null, null);
    }
}
