package com.bravirex.codemodel.api.collections;

import java.util.HashMap;

public class MapOf<K, V> extends HashMap<K, V> {
}
