/*
 * Builds reflection-based JSON adapters for plain classes: create collects every included field of
 * a type and its superclasses into a name-keyed map of BoundField objects, and Adapter uses that
 * map to read and write JSON objects. Each BoundField pairs one field with the adapter for its
 * resolved generic type, either from a JsonAdapter annotation or from gson.getAdapter. Two
 * non-public Gson members are looked up once in the static block and shared by every bound field.
 * Alternate names from SerializedName enter the map as read-only entries, and any JSON name that
 * is claimed twice stops adapter creation.
 */
package com.google.gson.b.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class i implements TypeAdapterFactory
{
    private final com.google.gson.internal.ConstructorConstructor constructorConstructor;
    private final com.google.gson.FieldNamingStrategy fieldNamingStrategy;
    private final com.google.gson.internal.Excluder excluder;
    private final com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory;
    // Gson keeps JsonAdapterAnnotationTypeAdapterFactory.getTypeAdapter and TypeAdapterRuntimeTypeWrapper
    // package-private, so this package reaches them reflectively.
    private static final Method GET_TYPE_ADAPTER;
    private static final Constructor<?> RUNTIME_TYPE_WRAPPER;

    static {
        try {
            GET_TYPE_ADAPTER = com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory.class.getDeclaredMethod("getTypeAdapter", com.google.gson.internal.ConstructorConstructor.class, com.google.gson.Gson.class, com.google.gson.reflect.TypeToken.class, com.google.gson.annotations.JsonAdapter.class);
            RUNTIME_TYPE_WRAPPER = Class.forName("com.google.gson.internal.bind.TypeAdapterRuntimeTypeWrapper").getDeclaredConstructor(com.google.gson.Gson.class, TypeAdapter.class, Type.class);
        }
        catch (NoSuchMethodException | ClassNotFoundException ex) {
            // AssertionError is an Error, so it escapes the static initializer as is and the class
            // cannot be initialized, meaning no adapter of this kind can be made.
            throw new AssertionError(ex);
        }
        // Both members are non-public, so access is opened once here before any invoke or
        // newInstance call runs.
        GET_TYPE_ADAPTER.setAccessible(true);
        RUNTIME_TYPE_WRAPPER.setAccessible(true);
    }

    public i(final com.google.gson.internal.ConstructorConstructor constructors, final com.google.gson.FieldNamingStrategy namingStrategy, final com.google.gson.internal.Excluder excluder, final com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory adapterFactory) {
        this.constructorConstructor = constructors;
        this.fieldNamingStrategy = namingStrategy;
        this.excluder = excluder;
        this.jsonAdapterFactory = adapterFactory;
    }

    /**
     * Delegates to the static overload with this factory's own excluder; serialize selects which
     * direction is being tested.
     */
    public boolean includeField(final Field field, final boolean serialize) {
        return includeField(field, serialize, this.excluder);
    }

    // true when neither the field's type nor the field itself is excluded
    static boolean includeField(final Field field, final boolean serialize, final com.google.gson.internal.Excluder excluder) {
        return !excluder.excludeClass(field.getType(), serialize) && !excluder.excludeField(field, serialize);
    }

    /**
     * Returns the primary name first and then the alternates in annotation order, for example
     * value "id" with alternate {"key","uid"} gives [id, key, uid]; without the annotation the
     * single name comes from the naming strategy.
     */
    private List<String> getFieldNames(final Field field) {
        final com.google.gson.annotations.SerializedName annotation = field.getAnnotation(com.google.gson.annotations.SerializedName.class);
        List<String> names;
        if (annotation == null) {
            names = Collections.singletonList(this.fieldNamingStrategy.translateName(field));
        }
        else {
            final String name = annotation.value();
            final String[] alternates = annotation.alternate();
            if (alternates.length == 0) {
                names = Collections.singletonList(name);
            }
            else {
                // Sized for the primary name plus each alternate.
                names = new ArrayList<>(alternates.length + 1);
                names.add(name);
                for (final String alternate : alternates) {
                    names.add(alternate);
                }
            }
        }
        return names;
    }

    @Override
    public <T> TypeAdapter<T> create(final com.google.gson.Gson gson, final com.google.gson.reflect.TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        Object adapter;
        // Object is a supertype of every class, interface and array type, so this test fails only
        // for primitive types, and returning null lets Gson try its other factories.
        if (!Object.class.isAssignableFrom(rawType)) {
            adapter = null;
        }
        else {
            // The field map is built once per created adapter, so the reflection walk is not
            // repeated on each read or write.
            adapter = new Adapter<>(this.constructorConstructor.get(type), this.getBoundFields(gson, type, rawType));
        }
        return (TypeAdapter<T>)adapter;
    }

    private BoundField createBoundField(final com.google.gson.Gson gson, final Field field, final String name, final com.google.gson.reflect.TypeToken<?> fieldType, final boolean serialize, final boolean deserialize) {
        // Checked on the resolved field type, so read can tell when a JSON null must not be
        // stored.
        final boolean primitive = com.google.gson.internal.Primitives.isPrimitive(fieldType.getRawType());
        final com.google.gson.annotations.JsonAdapter annotation = field.getAnnotation(com.google.gson.annotations.JsonAdapter.class);
        TypeAdapter annotatedAdapter = null;
        if (annotation != null) {
            try {
                // The call runs against this factory's own annotation factory, and the JsonAdapter
                // annotation's adapter or factory decides the result.
                annotatedAdapter = (TypeAdapter) GET_TYPE_ADAPTER.invoke(this.jsonAdapterFactory, this.constructorConstructor, gson, fieldType, annotation);
            }
            catch (IllegalAccessException ex) {
                // Access was opened in the static block, so this branch is not expected to run.
                throw new AssertionError(ex);
            }
            catch (InvocationTargetException ex) {
                // getTypeAdapter throws only unchecked exceptions; they reach the caller as thrown
                if (ex.getCause() instanceof Error) {
                    throw (Error) ex.getCause();
                }
                throw (RuntimeException) ex.getCause();
            }
        }
        final boolean hasAnnotatedAdapter = annotatedAdapter != null;
        // The annotated adapter takes priority, and Gson's registered adapter for the resolved
        // type is the fallback.
        final TypeAdapter typeAdapter = annotatedAdapter == null ? gson.getAdapter(fieldType) : annotatedAdapter;
        // The anonymous subclass captures field, typeAdapter, primitive and hasAnnotatedAdapter,
        // so each bound field carries its own adapter.
        return new BoundField(name, serialize, deserialize) {

            @Override
            void read(final com.google.gson.stream.JsonReader reader, final Object target) throws IOException, IllegalAccessException {
                final Object value = typeAdapter.read(reader);
                // a null value leaves a primitive field at its default
                if (value != null || !primitive) {
                    field.set(target, value);
                }
            }

            @Override
            void write(final com.google.gson.stream.JsonWriter writer, final Object target) throws IOException, IllegalAccessException {
                // A fresh runtime-type wrapper is made on each write so that the value's actual
                // class can pick the adapter; an annotated adapter is used directly.
                // IllegalAccessException is not caught here and reaches Adapter.write.
                final Object value = field.get(target);
                try {
                    (hasAnnotatedAdapter ? typeAdapter : (TypeAdapter) RUNTIME_TYPE_WRAPPER.newInstance(gson, typeAdapter, fieldType.getType())).write(writer, value);
                }
                catch (InstantiationException | InvocationTargetException ex) {
                    throw new AssertionError(ex);
                }
            }

            @Override
            public boolean writeField(final Object target) throws IOException, IllegalAccessException {
                // a field holding its own owner is skipped to avoid endless recursion
                return serialized && field.get(target) != target;
            }
        };
    }

    /**
     * Walks from the given type up through its superclasses to Object. Declared fields are added
     * in that order, so the LinkedHashMap lists subclass fields before inherited ones, and an
     * interface yields an empty map.
     */
    private Map<String, BoundField> getBoundFields(final com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<?> type, Class<?> raw) {
        final Map<String, BoundField> result = new LinkedHashMap<>();
        if (!raw.isInterface()) {
            // Kept for the error message because type is replaced on each step up the hierarchy.
            final Type declaredType = type.getType();
            // The update re-reads raw from type after type has been moved to the superclass at the
            // end of the body.
            for (; raw != Object.class; raw = type.getRawType()) {
                for (final Field field : raw.getDeclaredFields()) {
                    boolean serialize = this.includeField(field, true);
                    final boolean deserialize = this.includeField(field, false);
                    if (serialize || deserialize) {
                        // Opened so private fields can be read and set later by the bound field.
                        field.setAccessible(true);
                        // Resolves type variables against the current type, for example class
                        // Box<T> { T v; } seen as Box<String> gives v the type String.
                        final Type fieldType = com.google.gson.internal.$Gson$Types.resolve(type.getType(), raw, field.getGenericType());
                        final List<String> fieldNames = this.getFieldNames(field);
                        // previous holds the first entry displaced by any of this field's names.
                        // Trace: names [id, key] with key already mapped by a subclass field give
                        // put("id") null, then put("key") returns the old field, so previous is
                        // set and the exception follows.
                        BoundField previous = null;
                        int index = 0;
                        while (index < fieldNames.size()) {
                            final String name = fieldNames.get(index);
                            // only the first name is written; alternate names are read only
                            if (index != 0) {
                                serialize = false;
                            }
                            BoundField replaced = result.put(name, this.createBoundField(gson, field, name, com.google.gson.reflect.TypeToken.get(fieldType), serialize, deserialize));
                            if (previous != null) {
                                replaced = previous;
                            }
                            index++;
                            previous = replaced;
                        }
                        if (previous != null) {
                            // A superclass field whose name matches an included subclass field's
                            // name also ends up here, because the subclass entry was put first.
                            throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.name);
                        }
                    }
                }
                // The superclass is resolved against the current type so that type arguments carry
                // up the hierarchy.
                type = com.google.gson.reflect.TypeToken.get(com.google.gson.internal.$Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
            }
        }
        return result;
    }

    /**
     * One JSON property bound to a field: its name, whether it is written and whether it is read.
     */
    abstract static class BoundField
    {
        final String name;
        final boolean serialized;
        final boolean deserialized;

        protected BoundField(final String name, final boolean serialized, final boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        abstract void read(final com.google.gson.stream.JsonReader reader, final Object target) throws IOException, IllegalAccessException;

        abstract void write(final com.google.gson.stream.JsonWriter writer, final Object target) throws IOException, IllegalAccessException;

        /**
         * Adapter.write calls this before writing the name, so a false result leaves no dangling
         * property name.
         */
        abstract boolean writeField(final Object target) throws IOException, IllegalAccessException;
    }

    public static final class Adapter<T> extends TypeAdapter<T>
    {
        private final com.google.gson.internal.ObjectConstructor<T> constructor;
        /**
         * Keyed by JSON name, alternates included, in the order built by getBoundFields.
         */
        private final Map<String, BoundField> boundFields;

        Adapter(final com.google.gson.internal.ObjectConstructor<T> constructor, final Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(final com.google.gson.stream.JsonReader reader) throws IOException {
            Object value;
            // A JSON null yields null without constructing an instance.
            if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                reader.nextNull();
                value = null;
            }
            else {
                // The instance exists before any property is read, so fields missing from the JSON
                // keep whatever the constructor gave them.
                value = this.constructor.construct();
                try {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        final BoundField boundField = this.boundFields.get(reader.nextName());
                        // A name with no bound field, or a field excluded from reading, is not
                        // bound; its value goes to reader.skipValue().
                        if (boundField == null || !boundField.deserialized) {
                            reader.skipValue();
                        }
                        else {
                            // A name that repeats in the input is read again, and the later value
                            // overwrites the earlier one.
                            boundField.read(reader, value);
                        }
                    }
                }
                catch (IllegalStateException ex) {
                    // JsonReader raises IllegalStateException for a token of the wrong kind, for
                    // example beginObject on an array, and it is reported here as a syntax error.
                    throw new JsonSyntaxException(ex);
                }
                catch (IllegalAccessException ex2) {
                    throw new AssertionError(ex2);
                }
                reader.endObject();
            }
            return (T)value;
        }

        @Override
        public void write(final com.google.gson.stream.JsonWriter writer, final T value) throws IOException {
            if (value == null) {
                writer.nullValue();
            }
            else {
                writer.beginObject();
                try {
                    // Walks the map in insertion order. Alternate-name entries were built with
                    // serialize false, so only primary names are written.
                    for (final BoundField boundField : this.boundFields.values()) {
                        if (!boundField.writeField(value)) {
                            continue;
                        }
                        writer.name(boundField.name);
                        boundField.write(writer, value);
                    }
                }
                catch (IllegalAccessException ex) {
                    throw new AssertionError(ex);
                }
                writer.endObject();
            }
        }
    }
}
