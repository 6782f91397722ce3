package com.bravirex.codemodel.api;

// Anything the entity space declares: types, members, namespaces.
public class Entity {

    public boolean isClassType() {
        return false;
    }
}
