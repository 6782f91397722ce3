package com.bravirex.codemodel.api.callback;

public interface TemplateEvaluatorCallback {
}
