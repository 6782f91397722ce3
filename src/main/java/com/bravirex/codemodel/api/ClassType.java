package com.bravirex.codemodel.api;

import com.bravirex.codemodel.api.collections.MapOfInt;

// A class declared in a file. Its member maps hold all members, inherited ones included.
public class ClassType extends Type {

    final FileEntry file;
    final int declarationNumber;
    private final MapOfInt<Member> memberMethods = new MapOfInt<>();
    private final MapOfInt<Member> memberFields = new MapOfInt<>();

    public ClassType(FileSpace fileSpace, EntitySpace entitySpace, FileEntry file, int declarationNumber) {
        super(fileSpace, entitySpace);
        this.file = file;
        this.declarationNumber = declarationNumber;
    }

    @Override
    public boolean isClassType() {
        return true;
    }

    public MapOfInt<Member> getAllMemberMethods() {
        return memberMethods;
    }

    public MapOfInt<Member> getAllMemberFields() {
        return memberFields;
    }
}
