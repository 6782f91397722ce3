package com.bravirex.codemodel.api.collections;

import java.util.HashMap;

// A later put on the same key replaces the earlier value.
public class HashtableOfInt<V> extends HashMap<Integer, V> {
}
