package com.bravirex.codemodel.api;

import com.bravirex.codemodel.api.abstraction.Language;

// A method or field of a class, declared in a file under a declaration number.
public class Member extends Entity {

    final FileEntry file;
    final Language language;
    final int declarationNumber;
    private final ClassType enclosingClassType;
    private final int modifiers;
    private final boolean property;
    private final boolean event;

    public Member(FileEntry file, Language language, int declarationNumber, ClassType enclosingClassType, int modifiers, boolean property, boolean event) {
        this.file = file;
        this.language = language;
        this.declarationNumber = declarationNumber;
        this.enclosingClassType = enclosingClassType;
        this.modifiers = modifiers;
        this.property = property;
        this.event = event;
    }

    public boolean isProperty() {
        return property;
    }

    public boolean isEvent() {
        return event;
    }

    public int getModifiers() {
        return modifiers;
    }

    public ClassType getEnclosingClassType() {
        return enclosingClassType;
    }

    public FileEntry getFile() {
        return file;
    }
}
