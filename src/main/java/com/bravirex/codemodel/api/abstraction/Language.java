package com.bravirex.codemodel.api.abstraction;

// One language inside a code model. Compared by identity and used as a map key.
public interface Language {

    // Frees what the language caches; the renderer may be null.
    void shrink();

    CodeRenderer getCodeRenderer();
}
