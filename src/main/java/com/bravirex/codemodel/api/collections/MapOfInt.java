package com.bravirex.codemodel.api.collections;

import com.bravirex.codemodel.api.Member;

import java.util.LinkedHashMap;

// Members by id, in the order they were put. Callers walk the values with default_Iterator:
// init(), then nextValue() while hasMoreElements().
public class MapOfInt<V extends Member> extends LinkedHashMap<Integer, V> {

    public final Iterator default_Iterator = new Iterator();

    public class Iterator {

        private java.util.Iterator<V> values;

        public void init() {
            values = values().iterator();
        }

        public boolean hasMoreElements() {
            return values.hasNext();
        }

        public V nextValue() {
            return values.next();
        }
    }
}
