/*
 * Moves subclass fields to and from org.json by reflection. Only fields declared on the concrete
 * class are visited, not inherited ones. Each field is handled in its own try, so one bad value is
 * logged and the rest still load.
 */
package com.lannoro.vis.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.json.JSONObject;

/**
 * Base of the Eagvis entities. Every member whose name ends in "_" maps to the JSON key without
 * the "_" (size_ is "size"); values travel as strings. toJsonObject writes them,
 * setDeclaredFields reads them back: primitives are parsed, Strings and enums set directly, any
 * other type through its setXxx(String).
 */
public abstract class EagEntity implements Serializable {

    public void setDeclaredFields(JSONObject jsonObj) {
        for (Field field : this.getClass().getDeclaredFields()) {
            String fieldName = field.getName();
            if (Modifier.isStatic(field.getModifiers()) || !fieldName.endsWith("_")) {
                continue;
            }
            String key = fieldName.substring(0, fieldName.length() - 1);
            // A key absent from the JSON leaves the field at its current value.
            if (!jsonObj.has(key)) {
                continue;
            }
            try {
                String value = jsonObj.getString(key);
                field.setAccessible(true);
                Class<?> type = field.getType();
                // Empty text reads as zero for numeric types, e.g. "" gives int 0; Strings,
                // booleans and chars use the raw text.
                String number = "".equals(value) ? "0" : value;
                if (type == String.class) {
                    field.set(this, value);
                } else if (type == int.class) {
                    field.set(this, Integer.valueOf(number));
                } else if (type == long.class) {
                    field.set(this, Long.valueOf(number));
                } else if (type == short.class) {
                    field.set(this, Short.valueOf(number));
                } else if (type == byte.class) {
                    field.set(this, Byte.valueOf(number));
                } else if (type == float.class) {
                    field.set(this, Float.valueOf(number));
                } else if (type == double.class) {
                    field.set(this, Double.valueOf(number));
                } else if (type == boolean.class) {
                    // Boolean.valueOf gives true only for "true" in any case; any other text, ""
                    // included, gives false.
                    field.set(this, Boolean.valueOf(value));
                } else if (type == char.class) {
                    // Empty text makes charAt throw; the exception is caught and the field keeps
                    // its old value.
                    field.set(this, value.charAt(0));
                } else if (type.isEnum()) {
                    // Empty text clears the enum to null; any other text must match a constant's
                    // name exactly, e.g. "JSON" for MessageBodyType.JSON.
                    field.set(this, "".equals(value) ? null : enumValue(type, value));
                } else {
                    // The key's first letter is capitalised, so key path needs a public
                    // setPath(String); getMethod finds public methods only.
                    String setter = "set" + key.substring(0, 1).toUpperCase() + key.substring(1);
                    Method method = this.getClass().getMethod(setter, String.class);
                    method.invoke(this, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String value) {
        return Enum.valueOf((Class<? extends Enum>) type, value);
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        for (Field field : this.getClass().getDeclaredFields()) {
            String name = field.getName();
            if (Modifier.isStatic(field.getModifiers()) || !name.endsWith("_")) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(this);
                // null is written as "". After a round trip a null String comes back as "", a null
                // enum as null, and 0 travels as "0".
                jsonObject.put(name.substring(0, name.length() - 1), value == null ? "" : value.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }
}
