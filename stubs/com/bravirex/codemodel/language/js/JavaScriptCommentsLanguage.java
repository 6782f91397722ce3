// Stands in for the JavaScript doc-comment language of the analysis engine, whose grammar is not
// rebuilt: it caches nothing and renders nothing.
package com.bravirex.codemodel.language.js;

import com.bravirex.codemodel.api.abstraction.CodeRenderer;
import com.bravirex.codemodel.api.abstraction.Language;

public class JavaScriptCommentsLanguage implements Language {

    @Override
    public void shrink() {
    }

    @Override
    public CodeRenderer getCodeRenderer() {
        return null;
    }
}
