package io.github.telbetec.aide.aaptcompiler.impl.versions;

import io.github.telbetec.aide.aaptcompiler.interfaces.versions.ClassInfo;
import io.github.telbetec.aide.aaptcompiler.interfaces.versions.FieldInfo;
import io.github.telbetec.aide.aaptcompiler.interfaces.versions.MethodInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// A class of the API-versions data with its fields and methods (methods by name, each with its overloads).
public class DefaultClassInfo extends DefaultMemberInfo implements ClassInfo {

    public final Map<String, List<MethodInfo>> methods = new HashMap<>();
    public final Map<String, FieldInfo> fields = new HashMap<>();

    public DefaultClassInfo(String name, int since, int deprecatedIn, int removedIn) {
        super(name, since, deprecatedIn, removedIn);
    }

    public void addMember(boolean method, String name, int since, int deprecatedIn, int removedIn) {
        DefaultMemberInfo member = new DefaultMemberInfo(name, since, deprecatedIn, removedIn);
        if (method) {
            String methodName = name.substring(0, name.indexOf('('));
            methods.computeIfAbsent(methodName, key -> new ArrayList<>()).add(member);
        } else {
            fields.put(name, member);
        }
    }

    public FieldInfo getField(String name) {
        return fields.get(name);
    }

    public MethodInfo getMethod(String name, String signature) {
        for (MethodInfo method : methods.getOrDefault(name, new ArrayList<>())) {
            if (method.getName().startsWith(name + signature)) {
                return method;
            }
        }
        return null;
    }
}
