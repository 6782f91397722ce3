package com.bravirex.engine;

// A completion proposal of the engine: a keyword, or a variable, method, field, class or package in scope.
public class SourceEntity {

    public enum EntityType {
        Class, Method, Field, Package, Variable, Keyword
    }

    private final EntityType kind;
    private final String label;
    private final String packageName;
    private final String detail;
    private final String signature;
    private final boolean isPublic;

    // The signature in the documentation's link form, e.g. "a/b/Outer.Inner.html#m(int)", or null.
    public SourceEntity(EntityType kind, String label, String packageName, String detail, String signature, boolean isPublic) {
        this.kind = kind;
        this.label = label;
        this.packageName = packageName;
        this.detail = detail;
        this.signature = signature;
        this.isPublic = isPublic;
    }

    public EntityType getKind() {
        return kind;
    }

    public String getLabel() {
        return label;
    }

    public boolean hasPackageName() {
        return packageName != null && !packageName.isEmpty();
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDetail() {
        return detail;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isPublic() {
        return isPublic;
    }
}
