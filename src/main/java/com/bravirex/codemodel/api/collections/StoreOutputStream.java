package com.bravirex.codemodel.api.collections;

import java.io.DataOutputStream;
import java.io.OutputStream;

// Writes the model's spaces; StoreInputStream reads them back in the same order.
public class StoreOutputStream extends DataOutputStream {

    public StoreOutputStream(OutputStream out) {
        super(out);
    }
}
