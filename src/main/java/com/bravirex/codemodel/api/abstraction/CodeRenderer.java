package com.bravirex.codemodel.api.abstraction;

import com.bravirex.codemodel.api.Variable;

// Renders entities of one language for code help and tooltips.
public interface CodeRenderer {

    String getHTMLString(Variable variable);
}
