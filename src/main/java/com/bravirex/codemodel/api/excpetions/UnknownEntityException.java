package com.bravirex.codemodel.api.excpetions;

// Thrown when no entity is declared for a file, language and declaration number.
public class UnknownEntityException extends Exception {

    public UnknownEntityException(String message) {
        super(message);
    }
}
