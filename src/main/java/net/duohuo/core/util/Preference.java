/*
 * Uses reflection to read and write a subclass's public, non-static, non-final fields, one
 * SharedPreferences key per field name. load overwrites only fields whose key exists, so field
 * initialisers act as defaults; commit writes every field and removes the keys of null fields.
 */
package net.duohuo.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;

/**
 * Base of settings objects: the public fields of a subclass are its settings, kept in the
 * SharedPreferences named after the class. Ioc loads them when it creates the object; commit()
 * saves them.
 */
public class Preference {

    private SharedPreferences preferences() {
        // The file is named after the subclass's full class name, so two subclasses never share
        // keys; Ioc must already hold the application context.
        return Ioc.getApplicationContext().getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
    }

    public void load() {
        SharedPreferences sp = preferences();
        try {
            for (Field field : settings()) {
                String name = field.getName();
                if (!sp.contains(name)) {
                    continue;
                }
                Class<?> type = field.getType();
                // Only String, boolean, int, long and float fields are read, and fields of other
                // types keep their value.
                if (type == String.class) {
                    field.set(this, sp.getString(name, null));
                } else if (type == boolean.class) {
                    field.setBoolean(this, sp.getBoolean(name, false));
                } else if (type == int.class) {
                    field.setInt(this, sp.getInt(name, 0));
                } else if (type == long.class) {
                    field.setLong(this, sp.getLong(name, 0));
                } else if (type == float.class) {
                    field.setFloat(this, sp.getFloat(name, 0));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void commit() {
        SharedPreferences.Editor editor = preferences().edit();
        try {
            for (Field field : settings()) {
                String name = field.getName();
                Object value = field.get(this);
                // A null String removes its key, so the next load leaves the field at its
                // initialiser value.
                if (value == null) {
                    editor.remove(name);
                } else if (value instanceof String) {
                    editor.putString(name, (String) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(name, (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(name, (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(name, (Long) value);
                } else if (value instanceof Float) {
                    editor.putFloat(name, (Float) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // commit writes synchronously, so the values are on disk when this returns.
        editor.commit();
    }

    private List<Field> settings() {
        List<Field> fields = new ArrayList<>();
        // getFields also includes public fields inherited from superclasses.
        for (Field field : getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }
}
