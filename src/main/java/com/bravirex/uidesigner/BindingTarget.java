package com.bravirex.uidesigner;

import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.TypeMark;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Applies the values from bindings to objects. Also caches the proxy objects created for bindings that declare a
 * target type, so that each proxy type wraps the object only once.
 */
@TypeMark(clazz = 2256145217945788433L, container = 2256145217945788433L, user = true)
public class BindingTarget {
    /**
     * Property values are applied to this object.
     */
    @FieldMark(field = -79251020618016240L)
    public Object target;

    /**
     * Cache of proxy objects.
     */
    @FieldMark(field = 5111116989851028860L)
    private Map<Class<?>, Object> instanceCache;

    @MethodMark(method = -254326262491143765L)
    public BindingTarget(Object target) {
        instanceCache = new HashMap<Class<?>, Object>();
        this.target = target;
    }

    /**
     * Applies the given value to the specified target. Also caches the proxy object that is used if the binding is defined
     * to allow such behavior (by declaring a targetType).
     *
     * @param binding binding of the property being set
     * @param value   new value of the property
     */
    @MethodMark(method = -661936111904265360L)
    public void applyValue(PropertyBindings.PropertyBinding binding, Object value) {
        if (value == null) //null values are skipped
            return;

        // Any failure, such as a missing member or constructor or a mismatched value type, is
        // swallowed and the value is not applied.
        try {
            Object targetObj = target; //by default the value is applied to the target itself

            //if the target type is not null, target is a new type instance that should encapsulate the object. In this case
            //reuse the cached value if it already exists
            if (binding.targetType != null) {
                targetObj = instanceCache.get(binding.targetType);

                if (targetObj == null) {
                    // The proxy type needs a public constructor taking Object; if it throws,
                    // nothing is cached and the next value tries again.
                    targetObj = binding.targetType.getConstructor(Object.class).newInstance(target);

                    instanceCache.put(binding.targetType, targetObj); //cache the wrapped object for reuse
                }
            }

            //if the property is a method name, invoke the method with the new value. If it is a field, directly set it
            if (binding.propertyName.endsWith("()")) {
                Class<?> paramType = binding.typeInfo.rawType;
                // getMethod matches parameter types exactly, so enum properties must look up the
                // concrete enum class rather than Enum.
                if (paramType == Enum.class) //in case the type is an enum, get the enum class
                    paramType = binding.enumType;

                // Strips the trailing "()", e.g. "setPaddingTop()" becomes "setPaddingTop".
                String methodName = binding.propertyName.substring(0, binding.propertyName.length() - 2);

                // Only public methods are found; a primitive parameter such as int needs rawType
                // to be the primitive class, and invoke unboxes the value.
                Method method = targetObj.getClass().getMethod(methodName, paramType);

                method.invoke(targetObj, value);
            } else {
                Field field = targetObj.getClass().getField(binding.propertyName);

                field.set(targetObj, value);
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Check whether this target conforms to the binding's accepted type (the acceptedType field of the binding).
     *
     * @param binding binding of the property for which the acceptance of this target is being checked
     */
    @MethodMark(method = -1229411547730340947L)
    public boolean accepts(PropertyBindings.PropertyBinding binding) {
        // A binding without an acceptedType accepts no target.
        return binding.acceptedType != null && binding.acceptedType.isInstance(target);
    }
}
