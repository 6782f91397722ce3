// Stands in for the analysis engine's error table (the errors found in the source and their
// quick fixes), which is not rebuilt: nothing fills it, so it saves and loads no errors.
package com.bravirex.codemodel.api;

import com.bravirex.codemodel.api.collections.StoreInputStream;
import com.bravirex.codemodel.api.collections.StoreOutputStream;

import java.io.IOException;

public class ErrorTable {

    public ErrorTable(Model model) {
    }

    public void load(StoreInputStream stream) throws IOException {
    }

    public void store(StoreOutputStream stream) throws IOException {
    }

    public static class Fix {
    }
}
