package com.bravirex.codemodel.api.collections;

import java.io.DataInputStream;
import java.io.InputStream;

// Reads back what a StoreOutputStream wrote, in the same order.
public class StoreInputStream extends DataInputStream {

    public StoreInputStream(InputStream in) {
        super(in);
    }
}
