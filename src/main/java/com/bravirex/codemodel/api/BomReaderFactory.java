package com.bravirex.codemodel.api;

public interface BomReaderFactory {
}
