package io.github.telbetec.aide.aaptcompiler.utils.jdt.core;

import io.github.telbetec.aide.completion.ApiVersionCompletion;

public class Signature {

    // "m(int, java.lang.String[])" gives the parameter descriptors "(I[Ljava/lang/String;)".
    public static String toParameterDescriptor(String methodSignature) {
        String parameters = methodSignature.substring(methodSignature.indexOf('(') + 1);
        if (parameters.contains(")")) {
            parameters = parameters.substring(0, parameters.lastIndexOf(')'));
        }
        StringBuilder descriptor = new StringBuilder("(");
        for (String parameter : parameters.split(",")) {
            String type = parameter.trim().replace("...", "[]");
            if (type.contains(" ")) {
                type = type.substring(0, type.indexOf(' '));
            }
            while (type.endsWith("[]")) {
                descriptor.append('[');
                type = type.substring(0, type.length() - 2);
            }
            if (!type.isEmpty()) {
                descriptor.append(ApiVersionCompletion.toTypeSignature(type));
            }
        }
        return descriptor.append(")").toString();
    }
}
