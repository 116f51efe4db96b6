/*
 * Copies data between a flat JSON object and the subclass's own declared fields whose names end in
 * "_". The name without the underscore is used as the JSON key. setDeclaredFields reads every
 * value with getString: primitive fields are parsed and written straight into the field, and any
 * other type is passed as the raw string to a set<Name>(String) method on the concrete class.
 * toJsonObject writes each such field back as a string in the form setDeclaredFields parses. Only
 * getDeclaredFields of the runtime class is scanned, so fields declared on a superclass are not
 * mapped.
 */
package com.lannoro.foundation.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/*
     EagEntity:
               富类定义：
               1、所有继承类的成员变量最后一位必须加"_"符号以进行写入JsonObject方法的区分。
               以便setDeclaredFields方法映射到json文件的key名称和类成员变量名称的关系。
               2、所有继承类都应提供需要改名字的setMethod方法('_'去掉,首字母大写,name=>Name),
               和与之匹配的setDeclaredFields方法映射。
          */

/**
 * 这里进行读取服务器读取类信息 和 数据补充到类的 setDeclaredFields方法
 * 以及接口返回的数据生成服务器所需要Json信息的 toJsonObject()
 * <p>
 * 为了通用性，尽可以将需要json文件自定义的东西放到继承类里面实现
 *
 * 非基本类型的成员变量需要在继承类中提供参数为String的set方法。
 */
public abstract class EagEntity implements Serializable
{
    /**
     * 功能:
     * 通过Json对象 把 JsonObject 并赋值给对象 继承类的成员变量，只要是以 `_`结尾的。
     * 便会执行setDeclaredFields 方法，并根据序列化的结果来赋值
     *
     * @param jsonObj
     * @throws NoSuchMethodException
     */
    public void setDeclaredFields(JSONObject jsonObj) throws NoSuchMethodException
    {
        //获得该类所有成员
        Field[] fields = this.getClass().getDeclaredFields();
        // Each field has its own try, so a JSONException (for example a key missing from jsonObj)
        // or an access error skips only that field, which keeps its current value.
        // NoSuchMethodException, NumberFormatException and other runtime errors are not caught
        // here and end the whole call.
        for (int i = 0; i < fields.length; i++)
        {
            try
            {
                //获得成员名称
                String fieldName = fields[i].getName();
                // Only names ending in "_" are mapped: "size_" is read from the key "size", while
                // a field named plain "size" is skipped.
                if (fieldName.substring(fieldName.length() - 1).equals("_"))
                {
                    //设置变量可以访问private类型
                    fields[i].setAccessible(true);
                    //去掉获得的字符串的最后一位下划线_
                    fieldName = fieldName.substring(0, fieldName.length() - 1);
                    //获取类型
                    String simpleTypeName = fields[i].getType().getSimpleName();
                    // getSimpleName gives these lower-case names only for primitives. Boxed types
                    // such as Integer, Strings and enums keep typeFlag -1 and go to the setter
                    // path below.
                    int typeFlag=-1;
                    switch (simpleTypeName)
                    {
                        case "byte":
                            typeFlag=0;
                            break;
                        case "short":
                            typeFlag=1;
                            break;
                        case "int":
                            typeFlag=2;
                            break;
                        case "long":
                            typeFlag=3;
                            break;
                        case "float":
                            typeFlag=4;
                            break;
                        case "double":
                            typeFlag=5;
                            break;
                        case "boolean":
                            typeFlag=6;
                            break;
                        case "char":
                            typeFlag=7;
                            break;
                    }

                    String setMethodName;
                    switch (typeFlag)
                    {
                        case 0:
                            fields[i].set(this, Byte.valueOf(jsonObj.getString(fieldName)));
                            break;
                        case 1:
                            String s1 = jsonObj.getString(fieldName);
                            // An empty string counts as 0 for short, int, long, float and double,
                            // e.g. {"width":""} sets width_ to 0. Other non-numeric text throws
                            // NumberFormatException, which nothing here catches.
                            if ("".equals(s1)) s1 = "0";
                            fields[i].set(this, Short.valueOf(s1));
                            break;
                        case 2:
                            String s2 = jsonObj.getString(fieldName);
                            if ("".equals(s2)) s2 = "0";
                            fields[i].set(this, Integer.valueOf(s2));
                            break;
                        case 3:
                            String s3 = jsonObj.getString(fieldName);
                            if ("".equals(s3)) s3 = "0";
                            fields[i].set(this, Long.valueOf(s3));
                            break;
                        case 4:
                            String s4 = jsonObj.getString(fieldName);
                            if ("".equals(s4)) s4 = "0";
                            fields[i].set(this, Float.valueOf(s4));
                            break;
                        case 5:
                            String s5 = jsonObj.getString(fieldName);
                            if ("".equals(s5)) s5 = "0";
                            fields[i].set(this, Double.valueOf(s5));
                            break;
                        case 6:
                            // Boolean.valueOf gives true only for "true" in any letter case; "1",
                            // "yes" or "" all give false.
                            fields[i].set(this, Boolean.valueOf(jsonObj.getString(fieldName)));
                            break;
                        case 7:
                            // Only the first character is kept. An empty string makes charAt throw
                            // StringIndexOutOfBoundsException, which is not caught.
                            fields[i].set(this, jsonObj.getString(fieldName).charAt(0));
                            break;
                        default://StringEntity
                            //1.拼装反射方法
                            setMethodName = "set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
                            boolean hasMethod = false;
                            // getMethods lists only public methods, inherited ones included, so
                            // this check needs some public method with that name, whatever its
                            // parameters.
                            for (Method m : this.getClass().getMethods())
                            {
                                if (setMethodName.equals(m.getName()))
                                {
                                    hasMethod = true;
                                    break;
                                }
                            }
                            if (!hasMethod) throw new NoSuchMethodException(
                                    "The filed :"+fields[i].getName()+" has no Setter method:"+setMethodName+"(String)." +
                                            "You must to define it or delete the fields '_' symbol.");

                            try
                            {
                                // getDeclaredMethod then needs a method declared on the runtime
                                // class itself with exactly one String parameter. An exception
                                // thrown inside the setter, such as Enum.valueOf rejecting a name,
                                // arrives as InvocationTargetException, is printed, and the loop
                                // goes on to the next field.
                                Method method = this.getClass().getDeclaredMethod(setMethodName, String.class);
                                //调用对象相应方法
                                method.invoke(this, jsonObj.getString(fieldName));

                            } catch (InvocationTargetException e)
                            {
                                e.printStackTrace();
                            } catch (IllegalAccessException e)
                            {
                                e.printStackTrace();
                            } catch (NoSuchMethodException e)
                            {
                                throw new NoSuchMethodException(this.getClass().getSimpleName() + "." + setMethodName + " () method's parameter must to be String.");
                            }
                    }
                    //获得不能再访问private类型
                    fields[i].setAccessible(false);
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            } catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 功能:
     * 服务器API特定要求构造特定序列化成员变量类的方法，可用于JSON格式转化成Json对象。
     *
     * @return 成员变量转化成JSONObj的对象。
     */
    public JSONObject toJsonObject()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            //获得该类所有成员
            Field[] fields = this.getClass().getDeclaredFields();

            for (int i = 0; i < fields.length; i++)
            {
                //获得成员名称
                String tempName = fields[i].getName();

                if (tempName.substring(tempName.length() - 1).equals("_"))
                {
                    //去掉获得的字符串的最后一位下划线_
                    tempName = tempName.substring(0, tempName.length() - 1);
                    // A null field is written as "" rather than left out, e.g. a null url_ gives
                    // "url":"".
                    String tempValue = "";
                    //打开成员访问权限
                    fields[i].setAccessible(true);
                    //获得成员的值
                    if (fields[i].get(this) != null)
                    {
                        // Every value becomes its toString text, so numbers and booleans are
                        // stored as JSON strings; a size_ of 2048 gives "2048".
                        tempValue = fields[i].get(this).toString();
                    }
                    //添加到jsonObject中
                    jsonObject.put(tempName, tempValue);
                    //关闭成员访问权限
                    fields[i].setAccessible(false);
                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // After an exception, the fields already handled stay in the object, so a partly filled
        // JSONObject can be returned. The method never returns null.
        return jsonObject;
    }
}
