/*
 * Resolves a declared method, or a constructor when name is null, on the target class and returns
 * an accessible Invoker for it. A method gives null when its static-ness differs from the
 * requested modifiers or its return type differs from returnType. Either kind of member gives null
 * when it has a throws clause or cannot be found. The MissingClass marker as target class also
 * gives null.
 */
package reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Comparator;

public final class MethodLookup<R, C, T1 extends Throwable, T2 extends Throwable, T3 extends Throwable> {

    static {
        // The comparator is created but never kept
        new Comparator<Class<?>>() {
            @Override
            public final boolean equals(final Object obj) {
                return this == obj;
            }

            @Override
            public final int compare(final Class<?> c1, final Class<?> c2) {
                return c1.toString().compareTo(c2.toString());
            }
        };
    }
    public final int modifiers;
    public final Class<C> targetClass;
    public final String name;
    /**
     * When left null or set to MissingClass, no return-type check is made.
     */
    public Class<?> returnType;

    public MethodLookup(final int modifiers, final Class<C> targetClass, final String name) {
        this.targetClass = targetClass;
        this.name = name;
        this.modifiers = modifiers;
    }

    public final Invoker<C> findMethod(final Class<?>... parameterTypes) {
        if (this.targetClass == MissingClass.class) return null;
        Class<?>[] exceptionTypes;
        int modifiers;
        Executable declared;
        Invoker invoker = null;
        try {
            if (this.name != null) {
                // getDeclaredMethod needs the exact parameter types and ignores inherited methods.
                Method declaredMethod = this.targetClass.getDeclaredMethod(this.name, parameterTypes);
                exceptionTypes = declaredMethod.getExceptionTypes();
                modifiers = declaredMethod.getModifiers();
                Method method = declaredMethod;
                declared = method;
                // With modifiers 0 only instance methods pass; a static method needs
                // Modifier.STATIC among the requested modifiers.
                if (Modifier.isStatic(this.modifiers) != Modifier.isStatic(declaredMethod.getModifiers())) {
                    new ReflectException(declaredMethod + (Modifier.isStatic(this.modifiers) ? " is not static" : "is static"));
                    method = null;
                    declared = method;
                }
                if (returnType != null && returnType != MissingClass.class && !declaredMethod.getReturnType().equals(returnType)) {
                    new ReflectException("Return type mismatch: " + declaredMethod);
                    method = null;
                    declared = method;
                }
                if (declared != null) {
                    invoker = new MethodInvoker(method);
                }
            } else {
                // Constructors skip the static and return-type checks.
                Constructor<C> cConstructor = this.targetClass.getDeclaredConstructor(parameterTypes);
                declared = cConstructor;
                modifiers = cConstructor.getModifiers();
                invoker = new ConstructorInvoker<C>(cConstructor);
                exceptionTypes = cConstructor.getExceptionTypes();
            }
        } catch (NoSuchMethodException ex) {
            // A missing member gives null rather than an exception.
            new ReflectException(ex);
            return null;
        }
        if (this.modifiers > 0 && (modifiers & this.modifiers) != this.modifiers) {
            // 'modifiers' Constants in Modifier
            new ReflectException(invoker + " does not match modifiers: " + this.modifiers);
        }
        // Any throws clause rejects the member, even one naming only unchecked types; for example,
        // a method declaring throws IOException gives null.
        if (exceptionTypes.length > 0) {
            new ReflectException("Checked exception(s) not match: " + invoker);
            if (exceptionTypes.length > 0) {
                invoker = null;
            }
        }
        if (invoker == null) return null;
        // Access is opened only after every check passes, so rejected members are left untouched.
        if (!declared.isAccessible()) {
            declared.setAccessible(true);
        }
        return invoker;
    }


    /** The callers' other name of findMethod (LinkHandler). */
    public final Invoker<C> find(final Class<?>... parameterTypes) {
        return findMethod(parameterTypes);
    }
}
