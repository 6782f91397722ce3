package com.bravirex.codemodel.api;

// A type parameter of a method; its variables (MethodParameterTypeVariable) take its language.
public class MethodParameterType extends Type {

    public MethodParameterType(FileSpace fileSpace, EntitySpace entitySpace) {
        super(fileSpace, entitySpace);
    }
}
