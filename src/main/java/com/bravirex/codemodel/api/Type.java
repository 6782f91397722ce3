package com.bravirex.codemodel.api;

import com.bravirex.codemodel.api.abstraction.Language;
import com.bravirex.codemodel.api.collections.StoreInputStream;
import com.bravirex.codemodel.api.collections.StoreOutputStream;

import java.io.IOException;

// Base of every type entity. Subclasses store and load their own ids after this class's kind.
public class Type extends Entity {

    private final EntitySpace entitySpace;
    private int kind;
    private Language language;

    protected Type(FileSpace fileSpace, EntitySpace entitySpace, int kind) {
        this.entitySpace = entitySpace;
        this.kind = kind;
    }

    // Used when loading: the kind is read by load.
    protected Type(FileSpace fileSpace, EntitySpace entitySpace) {
        this.entitySpace = entitySpace;
    }

    public int getId() {
        return entitySpace.getId(this);
    }

    public Language getLanguage() {
        return language;
    }

    public void configureLanguage(Language language) {
        this.language = language;
    }

    public void load(StoreInputStream stream) throws IOException {
        kind = stream.readInt();
    }

    public void store(StoreOutputStream stream) throws IOException {
        stream.writeInt(kind);
    }
}
