package com.bravirex.codemodel.api.abstraction;

public interface CodeCompiler {
}
