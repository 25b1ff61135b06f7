/*
 * Uses reflection to find the class bound to the first type parameter of a generic superclass,
 * starting from a subclass. It walks up the superclass chain and records each level's type
 * variables against their actual arguments in one shared map. A variable passed up from below is
 * replaced by the value already recorded. For example, with Sub extends Mid<String> and Mid<X>
 * extends Base<X>, X maps to String, so Base's T also maps to String.
 */
package com.selrivel.nmea_parser.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public final class GenericTypeResolver {
	
	private GenericTypeResolver() {
	}
	
	public static Class<?> resolve(Class<?> clazz, Class<?> genericSuperclazz) {
		Type type = resolve(clazz, genericSuperclazz, new HashMap<TypeVariable<?>, Type>());
		// Null means the chain ended without reaching the requested superclass. A TypeVariable
		// means the argument was never bound to a concrete class.
		if (type == null || type instanceof TypeVariable<?>) {
			throw new IllegalStateException("Cannot resolve generic type <T>, use constructor with Class<T> param.");
		}
		return (Class<?>) type;
	}

	private static Type resolve(Class<?> targetClass, Class<?> genericSuperclazz, Map<TypeVariable<?>, Type> typeVariables) {
		Type type = targetClass.getGenericSuperclass();
		if (type instanceof ParameterizedType) {
			ParameterizedType ptype = (ParameterizedType) type;
			Class<?> clazz = (Class<?>) ptype.getRawType();

			TypeVariable<?>[] variables = clazz.getTypeParameters();
			Type[] params = ptype.getActualTypeArguments();
			
			for (int i = 0; i < variables.length; i++) {
				Type param = params[i];
				if (param instanceof TypeVariable<?>) {
					param = typeVariables.get((TypeVariable<?>) param);
				}
				typeVariables.put(variables[i], param);
			}
			
			// Only the first type parameter of the requested superclass is returned.
			if (clazz == genericSuperclazz) return typeVariables.get(variables[0]);
			return resolve(clazz, genericSuperclazz, typeVariables);
		} else {
			if (type == null) return null;
			Class<?> clazz = (Class<?>) type;
			return resolve(clazz, genericSuperclazz, typeVariables);
		}
	}
}
