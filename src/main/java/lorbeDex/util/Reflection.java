/*
 * Reads and writes fields and calls methods by name, and also takes field-level snapshots used to
 * send object state and restore it. Field and method lookups walk a class's hierarchy from the
 * class itself up to, but not including, Object. Each class's declared members are cached in
 * static maps, so repeat lookups skip reflection. GetFieldValues, or GetDifferentFields followed
 * by ConvertFields, produce name/value pairs through Get, and LoadFieldValuesOnObject writes such
 * pairs back onto an object. Collection and map fields travel only as marker strings, so loading
 * one clears the target's existing container instead of copying contents.
 */
package lorbeDex.util;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.ClassUtils;

import lorbeDex.network.objects.NetworkClassObject;

public class Reflection {
    /**
     * Keyed by class. Each inner map holds only that class's own declared fields by name, so a
     * full view needs the superclass maps too.
     */
    private static final Map<Class<?>, Map<String, Field>> fieldMap = new HashMap<>();
    /**
     * Same per-class layout as fieldMap, but keyed by the name-plus-parameter-types string from
     * GetMethodUID.
     */
    private static final Map<Class<?>, Map<String, Method>> methodMap = new HashMap<>();

    /**
     * Drops both caches; the next lookup for any class reflects over it again and refills them.
     */
    public static void ClearCache(){
        fieldMap.clear();
        methodMap.clear();
    }

    /**
     * A Class argument is searched as itself, so static fields can be read through the class; any
     * other object is searched through its runtime class. Lookup or access failures return null
     * and are logged only in log mode.
     */
    public static <T> T getFieldValue(String fieldName, Object source) {
        try {
            Field field = getFieldByName(source instanceof Class ? (Class<?>)source : source.getClass(), fieldName);
            field.setAccessible(true);

            // The cast is unchecked, so a wrong T shows up as a ClassCastException at the caller,
            // not here.
            return (T)field.get(source);
        }
        catch (NoSuchFieldException | IllegalAccessException e) {
            if (DevConfig.logMode) {
                SpireLogger.LogError("Error getting field " + fieldName + ". Message: ", SpireLogger.ErrorType.FATAL);
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void setFieldValue(String varName, Object source, Object value) {

        // Null values are never written; the field keeps whatever it held.
        if (value == null)
            return;

        try {
            // Unlike getFieldValue, a Class passed as source gets no special case; lookup always
            // uses the runtime class.
            Field field = getFieldByName(source.getClass(), varName);
            field.setAccessible(true);
            field.set(source, value);
        }
        catch (Exception e) {
            if (DevConfig.logMode) {
                SpireLogger.LogError("Error setting field " + varName + " with value " + (value == null ? "null" : value) +  "due to " + e, SpireLogger.ErrorType.FATAL);
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps arrive subclass first, so when a subclass declares a field with the same name as a
     * superclass field, the subclass one is returned. Null map entries are skipped.
     */
    private static Field getFieldByName(Class<?> oClass, String fieldName) throws NoSuchFieldException {
        for (Map<String, Field> objectFields : getAllFields(oClass)){
            if(objectFields != null) {
                Field f = objectFields.get(fieldName);
                if(f != null){
                    return f;
                }
            }
        }
        throw new NoSuchFieldException();
    }

    /**
     * Flattens the per-class maps into one list in subclass-first order. The result is a mutable
     * ArrayList, which FilterFields relies on for in-place removal.
     */
    private static List<Field> SimplifyFieldList(ArrayList<Map<String, Field>> listIn){
        ArrayList<Field> toReturn = new ArrayList<>();
        for(Map<String, Field> m : listIn){
            toReturn.addAll(m.values());
        }
        return toReturn;
    }

    /**
     * Returns only the fields declared directly on objClass, not inherited ones. On a cache miss,
     * getAllFields first fills fieldMap for the whole hierarchy.
     */
    public static ArrayList<Field> getFieldsFromClass(Class<?> objClass){
        Map<String, Field> classFields = fieldMap.get(objClass);
        if(classFields != null){
            return new ArrayList<>(classFields.values());
        }
        getAllFields(objClass);
        return new ArrayList<>(fieldMap.get(objClass).values());
    }

    /**
     * The overload is chosen by static type: an argument typed as Object takes this path and is
     * inspected through getClass(), even if it is itself a Class.
     */
    private static ArrayList<Map<String, Field>> getAllFields(Object obj) {
        return getAllFields(obj.getClass());
    }

    private static ArrayList<Map<String, Field>> getAllFields(Class<?> objClass){
        ArrayList<Map<String, Field>> objFields = new ArrayList<>();
        Map<String, Field> fields = fieldMap.get(objClass);
        // Cache hit: superclass maps are read from fieldMap rather than rebuilt, so this path
        // depends on an earlier full walk having cached them. A missing one appears as a null
        // entry.
        if(fields != null){
            objFields.add(fields);
            objClass = objClass.getSuperclass();
            while (objClass != null && objClass != Object.class) {
                objFields.add(fieldMap.get(objClass));
                objClass = objClass.getSuperclass();
            }
            return objFields;
        }

        // Cache miss: reflect over each class up to Object, caching and collecting its declared
        // fields. Example: for C extends B, the list is [C's fields, B's fields].
        while (objClass != null && objClass != Object.class) {
            fields = new HashMap<>();
            for(Field f : objClass.getDeclaredFields()){
                fields.put(f.getName(), f);
            }
            fieldMap.put(objClass, fields);
            objFields.add(fields);
            objClass = objClass.getSuperclass();
        }

        return objFields;
    }

    /**
     * Name substrings that exclude a field from GetDifferentFields and GetFieldValues.
     */
    public static String[] alwaysIgnored_contains = new String[]{"preCalculated_", "needsRecalculation_"};
    /**
     * Exact names that exclude a field from the same two methods.
     */
    public static String[] alwaysIgnored_equals = new String[]{"value"};

    /**
     * Candidate fields come from obj1's hierarchy, so obj2 must be an instance of each field's
     * declaring class for f.get(obj2) to succeed. A failed read is only logged and the field is
     * skipped.
     */
    public static List<Field> GetDifferentFields(Object obj1, Object obj2, String... ignoredFields){
        List<Field> objectFields = FilterFields(SimplifyFieldList(getAllFields(obj1)));
        List<Field> returnVal = new ArrayList<>();

        for(Field f : objectFields){
            boolean allowedField = true;
            if(Arrays.stream(alwaysIgnored_contains).anyMatch(f.getName()::contains)) allowedField = false;
            if(Arrays.asList(alwaysIgnored_equals).contains(f.getName())) allowedField = false;
            // A null ignoredFields array, from an explicit null varargs argument, means no extra
            // names are ignored.
            if(ignoredFields == null || Arrays.stream(ignoredFields).noneMatch(f.getName()::equals)){
                if (allowedField) {
                    f.setAccessible(true);
                    try {
                        Object val1 = f.get(obj1);
                        Object val2 = f.get(obj2);

                        // Only fields that are non-null in obj1 count; a field set in obj2 but
                        // null in obj1 is never reported.
                        if (!Objects.equals(val1, val2) && val1 != null) {
                            Class<?> c = f.getType();
                            // Standard-typed fields are reported on any difference. Container or
                            // network-typed fields are reported only when obj2 holds null. For
                            // example, a field declared as List holding [1] versus [2] is skipped,
                            // but [1] versus null is reported. The check uses the declared type,
                            // so a field declared as ArrayList counts as standard because
                            // ArrayList is Serializable.
                            if (IsStandardClass(c) || (IsMultiClass(c) && val2 == null)) {
                                returnVal.add(f);
                                if (DevConfig.logMode) {
                                    SpireLogger.Log("Field " + f.getName() + " has value 1: " + val1 + " and 2: " + (val2 == null ? "null" : val2), "\033[35m");
                                }
                            }
                        }
                    } catch (Exception e) {
                        if (DevConfig.logMode) {
                            SpireLogger.Log("Could not get field value due to" + e);
                        }
                    }
                }
            }
        }

        return returnVal;
    }

    /**
     * Names are collected subclass first and deduplicated, so a shadowed name appears once, at its
     * subclass position.
     */
    public static ArrayList<String> GetFieldNames(Class<?> obj){
        ArrayList<String> toReturn = new ArrayList<>();
        for(Map<String, Field> field : getAllFields(obj)){
            for(Field f : field.values()){
                if(!toReturn.contains(f.getName())) toReturn.add(f.getName());
            }
        }
        return toReturn;
    }

    /**
     * Pairs each non-null, non-ignored field's name with its Get conversion. Null fields are left
     * out entirely, so loading the result never resets a field to null.
     */
    public static ArrayList<SerializablePair<String, Object>> GetFieldValues(Object obj, String... ignoredFields){
        ArrayList<SerializablePair<String, Object>> toReturn = new ArrayList<>();
        for(Field f : FilterFields(SimplifyFieldList(getAllFields(obj)))){
            boolean allowedField = true;
            if(Arrays.stream(alwaysIgnored_contains).anyMatch(f.getName()::contains)) allowedField = false;
            if(Arrays.asList(alwaysIgnored_equals).contains(f.getName())) allowedField = false;
            if(ignoredFields == null || Arrays.stream(ignoredFields).noneMatch(f.getName()::equals)){
                if (allowedField) {
                    f.setAccessible(true);
                    try {
                        Object val = f.get(obj);
                        if(val == null) continue;

                        Class<?> c = f.getType();
                        if(IsStandardClass(c) || IsMultiClass(c)){
                            // Get maps containers to marker strings, so collection and map
                            // contents are not included.
                            toReturn.add(new SerializablePair<>(f.getName(), Get(f.getType(), val)));
                            if (DevConfig.logMode) {
                                SpireLogger.Log("Field " + f.getName() + " has value: " + val, "\033[35m");
                            }
                        }
                    } catch (Exception e) {
                        if (DevConfig.logMode) {
                            SpireLogger.Log("Could not get field value due to" + e);
                        }
                    }
                }
            }
        }

        return toReturn;
    }

    private static boolean IsMultiClass(Class<?> c){
        // True for collections, maps and any class NetworkClassObject.IsNetworkClass accepts.
        return Collection.class.isAssignableFrom(c) || Map.class.isAssignableFrom(c) || NetworkClassObject.IsNetworkClass(c);
    }

    /**
     * Converts a caller-chosen field list, such as the output of GetDifferentFields. A String
     * field whose value fails SpireHelp.Util.isValidUTF8String is left out of the result.
     */
    public static ArrayList<SerializablePair<String, Object>>ConvertFields(List<Field> fields, Object o){
        ArrayList<SerializablePair<String, Object>> returnVal = new ArrayList<>();
        for(Field f : fields){
            try {
                if(f.get(o) != null){
                    //noinspection SpellCheckingInspection
                    if(!f.getType().equals(String.class) || SpireHelp.Util.isValidUTF8String((String)f.get(o))){
                        returnVal.add(new SerializablePair<>(f.getName(), Get(f.getType(), f.get(o))));
                    }


                    // This log line runs whether or not the pair was added.
                    if(DevConfig.logMode){
                        SpireLogger.Log("Setting field " + f.getName() + " of type " + f.getType() + " to value " + Get(f.getType(), f.get(o)));
                    }
                }
            } catch (Exception e) {
                if (DevConfig.logMode) {
                    SpireLogger.Log("Could not get field value due to" + e);
                }
            }
        }
        return returnVal;
    }

    /**
     * Removes, in place, array-typed fields and fields whose declared type is neither standard nor
     * a container or network type, then returns the same list. The list must support removal. If a
     * check throws, that field is kept.
     */
    public static List<Field> FilterFields(List<Field> fields){
        Iterator<Field> i = fields.listIterator();
        while(i.hasNext()){
            Field f = i.next();
            try{
                if(!f.getType().isArray() && (IsStandardClass(f.getType()) || (IsMultiClass(f.getType())))){

                }
                else{
                    i.remove();
                }
            }
            catch(Exception e){}

        }
        return fields;
    }

    private static boolean IsStandardClass(Class<?> c){
        // String and other Serializable classes pass the first check. Primitive types such as
        // int.class do not implement Serializable, so ClassUtils covers them.
        return Serializable.class.isAssignableFrom(c) || ClassUtils.isPrimitiveOrWrapper(c);
    }

    /**
     * Order matters. Container checks come first, so an ArrayList becomes the collection marker
     * even though it is Serializable. Serializable comes before the network check, so a type
     * matching both is returned unchanged. Anything else maps to null.
     */
    private static Object Get(Class<?> objClass, Object o){
        if(Collection.class.isAssignableFrom(objClass)){
            return "draco_emptyCollection";
        }
        else if(Map.class.isAssignableFrom(objClass)){
            return "draco_emptyMap";
        }
        else if(Serializable.class.isAssignableFrom(objClass) || ClassUtils.isPrimitiveOrWrapper(objClass)){
            return o;
        }
        else if(NetworkClassObject.IsNetworkClass(objClass)){
            return NetworkClassObject.ConvertNetworkObject(o);
        }
        else{
            return null;
        }
    }

    /**
     * Applies pairs from GetFieldValues or ConvertFields to o by name. Pairs with null values are
     * skipped, and unknown names have no effect because setFieldValue only logs lookup failures.
     */
    public static void LoadFieldValuesOnObject(Object o, ArrayList<SerializablePair<String, Object>> extraData){
        if(extraData.size() == 0) return;
        for(SerializablePair<String, Object> pair : extraData){
            if(pair.getValue() != null){
                // Collection marker: the object's existing collection is emptied in place and set
                // back. If that field is null, nothing happens.
                if(pair.getValue().equals("draco_emptyCollection")){
                    //noinspection rawtypes
                    Collection c = getFieldValue(pair.getKey(),o);
                    if(c != null){
                        c.clear();
                        setFieldValue(pair.getKey(), o, c);
                    }
                }
                else if(pair.getValue().equals("draco_emptyMap")){
                    //noinspection rawtypes
                    Map c = getFieldValue(pair.getKey(),o);
                    if(c != null){
                        c.clear();
                        setFieldValue(pair.getKey(), o, c);
                    }
                }
                else{
                    if(DevConfig.logMode){
                        SpireLogger.Log("Loading field " + pair.getKey() + " with value " + pair.getValue(),"\033[32m");
                    }

                    // Values whose class NetworkClassObject recognises pass through
                    // ConvertNetworkObject before assignment.
                    if(NetworkClassObject.IsNetworkClass(pair.getValue().getClass())){
                        setFieldValue(pair.getKey(), o, NetworkClassObject.ConvertNetworkObject(pair.getValue()));
                    }
                    else{
                        setFieldValue(pair.getKey(), o, pair.getValue());
                    }
                }
            }
        }
    }

    /**
     * Every argument must be non-null because its runtime class builds the signature, and this
     * loop runs outside the try. A Class target is searched as itself, for static methods. Any
     * lookup or invocation failure is logged and yields null, as a void method does.
     */
    public static Object InvokeMethod(String methodName, Object obj, Object... params) {
        int paramCount = params.length;
        Object result = null;
        Class<?>[] classArray = new Class[paramCount];
        for (int i = 0; i < paramCount; i++) {
            classArray[i] = params[i].getClass();
        }
        try {
            Method method = getMethodByNameAndParams(obj instanceof Class ? (Class<?>)obj : obj.getClass(), methodName, classArray);

            method.setAccessible(true);
            result = method.invoke(obj,params);
        } catch (Exception e) {
            SpireLogger.LogError("Error invoking method " + methodName + ". Message: " + e, SpireLogger.ErrorType.NON_FATAL);
            e.printStackTrace();

            // invoke wraps an exception thrown by the called method, so the cause carries the real
            // message.
            if (e.getCause() != null) {
                SpireLogger.LogError("Error invoking method " + methodName + ". Message: " + e.getCause().getMessage(), SpireLogger.ErrorType.NON_FATAL);
                e.getCause().printStackTrace();
            }
        }
        return result;
    }

    /**
     * Matching is exact on type names, so a method declared with a supertype parameter such as
     * List does not match an ArrayList argument. Two keys are tried per class: runtime types, then
     * all wrappers unwrapped. Example: arguments (Integer, String) try
     * "m;java.lang.Integer;java.lang.String;" and then "m;int;java.lang.String;".
     */
    private static Method getMethodByNameAndParams(Class<?> oClass, String methodName, Class<?>[] params) throws NoSuchMethodException {
        Class<?>[] primitives = params.clone();
        for(int i = 0; i < primitives.length; i++){
            if(ClassUtils.isPrimitiveWrapper(primitives[i])){
                primitives[i] = ClassUtils.wrapperToPrimitive(primitives[i]);
            }
        }
        // Subclass maps are searched first, so an overriding method is found before the method it
        // overrides.
        for (Map<String, Method> objectMethods : getAllMethods(oClass)){
            if(objectMethods != null) {
                Method m = objectMethods.get(GetMethodUID(methodName, params));
                if(m == null){
                    m = objectMethods.get(GetMethodUID(methodName, primitives));
                }

                if(m != null){
                    return m;
                }
            }
        }
        throw new NoSuchMethodException();
    }

    private static ArrayList<Map<String, Method>> getAllMethods(Object obj) {
        return getAllMethods(obj.getClass());
    }

    /**
     * Mirrors getAllFields but keys methods with GetMethodUID. Only declared methods of each
     * superclass up to Object are included, so interface default methods are not found.
     */
    private static ArrayList<Map<String, Method>> getAllMethods(Class<?> objClass){
        ArrayList<Map<String, Method>> objMethods = new ArrayList<>();
        Map<String, Method> methods = methodMap.get(objClass);
        if(methods != null){
            objMethods.add(methods);
            objClass = objClass.getSuperclass();
            while (objClass != null && objClass != Object.class) {
                objMethods.add(methodMap.get(objClass));
                objClass = objClass.getSuperclass();
            }
            return objMethods;
        }

        while (objClass != null && objClass != Object.class) {
            methods = new HashMap<>();
            for(Method m : objClass.getDeclaredMethods()){
                methods.put(GetMethodUID(m), m);
            }
            methodMap.put(objClass, methods);
            objMethods.add(methods);
            objClass = objClass.getSuperclass();
        }

        return objMethods;
    }

    /**
     * Cache key: the name followed by each parameter type name, each ending in ';', for example
     * "add;int;java.lang.Object;". Both overloads must keep the same format or lookups miss.
     */
    private static String GetMethodUID(Method m){
        StringBuilder methodName = new StringBuilder(m.getName());
        methodName.append(";");
        for(Class<?> c : m.getParameterTypes()){
            methodName.append(c.getName()).append(";");
        }
        return methodName.toString();
    }


    /**
     * Lookup key built from argument classes. Primitive classes give names like "int", matching
     * what getParameterTypes reports for primitive parameters.
     */
    private static String GetMethodUID(String mName, Class<?>[] params){
        StringBuilder methodName = new StringBuilder(mName);
        methodName.append(";");
        for(Class<?> c : params){
            methodName.append(c.getName()).append(";");
        }
        return methodName.toString();
    }
}
