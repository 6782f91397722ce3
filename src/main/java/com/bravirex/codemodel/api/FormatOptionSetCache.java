package com.bravirex.codemodel.api;

public class FormatOptionSetCache {
}
