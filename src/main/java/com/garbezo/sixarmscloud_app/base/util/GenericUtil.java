package com.garbezo.sixarmscloud_app.base.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds objects from the actual type arguments of a class's generic superclass, e.g. the
 * presenter and model of {@code FooActivity extends BaseActivity<FooPresenter, FooModel>}.
 */
public final class GenericUtil {

    private GenericUtil() {
    }

    /**
     * Instantiates the index-th actual type argument of the generic superclass of {@code owner}'s
     * class, walking up through non-generic intermediate classes to the first parameterized
     * superclass. Returns null when the class extends its base raw, when the argument is not a
     * concrete class (an interface, an abstract class or a type variable), or when it has no
     * usable no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Object owner, int index) {
        if (owner == null || index < 0) {
            return null;
        }
        Class<?> clazz = owner.getClass();
        // Walks up through classes like MyBase, in FooActivity extends MyBase extends
        // BaseActivity<P, M>, until a superclass carries type arguments.
        while (clazz != null && clazz != Object.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                // An index past the argument count returns null rather than throwing.
                if (index >= args.length) {
                    return null;
                }
                Type arg = args[index];
                // For an argument such as Holder<Item>, the raw class Holder is built.
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (!(arg instanceof Class)) {
                    return null;
                }
                return (T) newInstance((Class<?>) arg);
            }
            clazz = clazz.getSuperclass();
            // A superclass that declares type parameters, reached through a non-parameterized
            // getGenericSuperclass, was extended raw.
            if (clazz != null && clazz.getTypeParameters().length > 0) {
                // The generic base is extended raw, so there are no type arguments to build.
                return null;
            }
        }
        return null;
    }

    private static Object newInstance(Class<?> type) {
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            return null;
        }
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            // setAccessible lets private and package-private constructors be used.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
