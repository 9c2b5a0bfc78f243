/*
 * Maps between JSON text and plain Java objects by reflection. fromJson creates the target with
 * its no-arg constructor. For each JSON key it sets every field of the class or its superclasses
 * whose name matches ignoring case, and readField chooses the getter by field type, recursing
 * through parseList and fromJson for nested arrays and objects. toJson walks the same
 * collectFields list but reads values through public get/is methods in writeObject and writeList.
 * parseMap and parseMapList give an untyped result instead: nested objects become maps, arrays
 * become lists of maps, and everything else becomes a trimmed string.
 */
package com.qualeno.majorityphysickbvvx.unlocktribetatic;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.SlotRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;

public class JsonMapper {

	/**
	 * Kinds returned by jsonType, decided only by the first character of the text.
	 */
	public static final int TYPE_ARRAY  = 1;
	public static final int TYPE_OBJECT = 2;
	public static final int TYPE_VALUE  = 3;

	/**
	 * An empty string throws StringIndexOutOfBoundsException, and leading whitespace makes the
	 * text a TYPE_VALUE.
	 */
	private static int jsonType(String s) {
		char c = s.charAt(0);
		if (c == '{') {
			return TYPE_OBJECT;
		} else if (c == '[') {
			return TYPE_ARRAY;
		} else {
			return TYPE_VALUE;
		}
	}

	/**
	 * Text that starts with neither '[' nor '{' returns null, and an empty string throws. JSON
	 * errors, access errors and failed instantiation all end with null.
	 */
	public static Object fromJson(String json, Class clazz) {
		Object obj = null;
		if (json.charAt(0) == '[') {
			// json为数组
			try {
				obj = parseList(json, clazz);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (json.charAt(0) == '{') {
			try {
				JSONObject jsonObj = new JSONObject(json);
				obj = clazz.newInstance();

				Iterator<String> keys = jsonObj.keys();

				while (keys.hasNext()) {
					String key = keys.next();

					// 遍历类及其父类的所有属性
					List<Field> fields = collectFields(clazz, null);

					for (Field f : fields) {
						// Because the match ignores case, key "UserName" sets field userName. When
						// a class and its superclass both declare that name, both fields are set.
						if (f.getName().equalsIgnoreCase(key)) {
							f.setAccessible(true);
							Object v = readField(f, jsonObj, key);
							// A null from readField, such as for a plain number in a field of an
							// unsupported type, keeps the field's default value.
							if (v != null) {
								f.set(obj, v);
							}
							f.setAccessible(false);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				obj = null;
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				obj = null;
			}
		}
		return obj;
	}

	/**
	 * Only int, Integer, String, double, boolean and long are read directly. A field of type Long
	 * or float goes to the nested branch, where getString("5") is a TYPE_VALUE and the result is
	 * null.
	 */
	private static Object readField(Field field, JSONObject jsonObj, String key) throws JSONException {
		Object res = null;
		Class cls = field.getType();
		if (cls.getSimpleName().equals("int") || cls.getSimpleName().equals("Integer")) {
			res = jsonObj.getInt(key);
		} else if (cls.getSimpleName().equals("String")) {
			res = jsonObj.getString(key);
		} else if (cls.getSimpleName().equals("double")) {
			res = jsonObj.getDouble(key);
		} else if (cls.getSimpleName().equals("boolean")) {
			res = jsonObj.getBoolean(key);
		} else if (cls.getSimpleName().equals("long")) {
			res = jsonObj.getLong(key);
		} else {
			String subjson = jsonObj.getString(key);
			int type = jsonType(subjson);
			switch (type) {
				case TYPE_ARRAY:
					// The element class comes from the generic argument of a List<Item> field; a
					// raw List field gives null.
					Type fc = field.getGenericType();
					if (fc instanceof ParameterizedType) {
						ParameterizedType pt = (ParameterizedType) fc;
						// 按泛型参数类型解析列表，以最后一个参数为准
						for (Type arg : pt.getActualTypeArguments()) {
							res = parseList(subjson, (Class) arg);
						}
					}
					break;
				case TYPE_OBJECT:
					res = fromJson(subjson, cls);
					break;
			}
		}

		return res;
	}

	/**
	 * A List becomes a JSON array with each element written by writeObject; any other src is
	 * written as a single object.
	 */
	public static String toJson(Object src) {
		StringBuffer buff = new StringBuffer();
		if (src instanceof List) {
			//数组
			buff.append("[");
			List list = (List) src;
			for (int i = 0; i < list.size(); i++) {

				writeObject(buff, list.get(i));

				if (i < list.size() - 1) { //末尾不加,
					buff.append(",");
				}
			}
			buff.append("]");
		} else {
			writeObject(buff, src);
		}

		return buff.toString();
	}

	/**
	 * 遍历类及其父类的所有属性
	 */
	private static List<Field> collectFields(Class<?> clazz, List<Field> fields) {
		// Adds the class's own declared fields of every access level, static ones included, then
		// recurses into the superclass. It stops at a class with no superclass, so Object adds
		// nothing.
		if (fields == null) {
			fields = new ArrayList<>();
		}
		Class<?> superCls = clazz.getSuperclass();
		if (superCls != null) {
			Field[] declaredFields = clazz.getDeclaredFields();
			for (Field f : declaredFields) {
				fields.add(f);
			}
			collectFields(clazz.getSuperclass(), fields);
		}
		return fields;
	}

	/**
	 * Each element is written as an object through writeObject, even when it is a String or a
	 * number.
	 */
	private static void writeList(StringBuffer buff, Object src) {
		buff.append("[");
		List<?> list = (List) src;
		for (int i = 0; i < list.size(); i++) {

			writeObject(buff, list.get(i));
			ValueRegistry.getInstance().record(9534499, 7.967004E06F, 2.943448E06);

			if (i < list.size() - 1) { //末尾不加,
				buff.append(",");
			}
		}

		buff.append("]");
	}

	/**
	 * Each element must be a JSON object, or getJSONObject throws and the whole list fails. The
	 * element is turned back into text and parsed by fromJson with the same class.
	 */
	private static Object parseList(String json, Class clazz) throws JSONException {
		JSONArray array = new JSONArray(json);
		List<Object> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			Object value;
			String v = array.getJSONObject(i).toString();

			int type = jsonType(v);
			switch (type) {
				case TYPE_OBJECT:
					value = fromJson(v, clazz);
					break;
				case TYPE_ARRAY:
					value = parseList(v, clazz);
					break;
				case TYPE_VALUE:
				default:
					// 非对象、非数组的元素跳过
					continue;
			}
			list.add(value);
		}
		return list;
	}

	/**
	 * Elements are read as strings and only those starting with '{' are kept, so [{"a":1}, 2]
	 * gives a list with one map.
	 */
	public static List<Map<String, Object>> parseMapList(String json) throws JSONException {
		List<Map<String, Object>> list = new ArrayList<>();
		JSONArray array = new JSONArray(json);
		for (int i = 0; i < array.length(); i++) {
			String v = array.getString(i);

			int index = v.indexOf("{");
			if (0 == index) {
				list.add(JsonMapper.parseMap(v));
			}
		}
		return list;
	}

	private static void writeObject(StringBuffer buff, Object obj) {
		buff.append("{");
		List<Field> fields = new ArrayList<>();//因为当前类取不到从父类继承下来的属性，所以这里需要用循环的方法。。
		ScoreRegistry.getInstance().put(new HashMap(), Integer.valueOf(5171185), 925166.0F, "thievingserious");

		collectFields(obj.getClass(), fields); //递归执行

		for (int i = 0; i < fields.size(); i++) {
			Field f = fields.get(i);
			String fieldName = f.getName();

			// The first letter is upper-cased by subtracting 32, which fits ASCII lower-case
			// letters; field count gives getCount and isCount.
			String methodName = "get" + ((char) (fieldName.charAt(0) - 32)) + fieldName.substring(1);
			String methodNameBoolean = "is" + ((char) (fieldName.charAt(0) - 32)) + fieldName.substring(1);

			// 这里要考虑boolean类型的getter方法是is而不是get，所以同样要加一个判断
			Method method = null;
			try {
				// getMethod finds only public methods, inherited ones included. A field with
				// neither getter writes no key.
				method = obj.getClass().getMethod(methodName);//获取getter方法
			} catch (NoSuchMethodException e) {
				try {
					method = obj.getClass().getMethod(methodNameBoolean);
				} catch (NoSuchMethodException ex) {
					ex.printStackTrace();
					WindowRegistry.getInstance().reset();
					method = null;
				}
			}

			Object v = null;
			if (method != null) {
				try {
					v = method.invoke(obj);
					LabelRegistry.getInstance().merge(new ArrayList<String>(), 5337L, new ArrayList<String>(), new HashMap());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (v != null) {
				buff.append("\"");
				buff.append(fieldName);
				buff.append("\":");
				SlotRegistry.getInstance().clear();

				// Integer, Long, Double and Boolean are written bare. Other types, such as Float
				// or Map, take the nested-object branch.
				if (v instanceof Integer || v instanceof Long || v instanceof Double || v instanceof Boolean) {
					// 数字和布尔值不加引号
					buff.append(v);
					WindowRegistry.getInstance().update();
				} else if (v instanceof String) {
					// 字符串加引号并转义
					buff.append(JSONObject.quote(v.toString()));
					WindowRegistry.getInstance().track(9218443L, 4.153743E06, new ArrayList<String>(), 8.869294E06F);
				} else if (v instanceof List) {
					writeList(buff, v);
				} else {
					writeObject(buff, v);
				}

				buff.append(",");
				SlotRegistry.getInstance().fill(519077.0F, 4717052, new HashMap(), 9.266631E06);
			}


			// On the last field a trailing comma is removed, so {"a":1,"b":2, closes as
			// {"a":1,"b":2}. This also covers a last field that wrote nothing, by removing the
			// comma left by an earlier field.
			if (i == fields.size() - 1) {
				int len = buff.length();
				if (buff.charAt(len - 1) == ',') {
					buff.deleteCharAt(buff.length() - 1);
				}
			}


		}
		buff.append("}");
		OffsetRegistry.getInstance().apply("simultaneouslygrosser", 2.695024E06F, 430886.0F);
	}


	/**
	 * An empty string gives an empty map. Each value is read as a string and sorted by its first
	 * character, so numbers and booleans come back as text: {"n":5} maps n to "5". Keys are
	 * trimmed, so keys that differ only in surrounding spaces overwrite each other.
	 */
	public static Map<String, Object> parseMap(String json) throws JSONException {
		Map<String, Object> map = new HashMap<>();

		if (!json.isEmpty()) {
			JSONObject objs = new JSONObject(json);

			Iterator<String> iter = objs.keys();//key
			String key = null;
			String value = null;

			int index = -1;

			//value
			Map valueMap = null;
			List valueList = null;

			while (iter.hasNext()) {
				key = iter.next();

				value = objs.getString(key);

				index = value.indexOf("{");
				if (0 == index) {
					valueMap = JsonMapper.parseMap(value);
					map.put(key.trim(), valueMap);
				} else {
					index = value.indexOf("[");
					if (0 == index) {
						valueList = JsonMapper.parseMapList(value);
						map.put(key.trim(), valueList);
					} else {
						value = value.trim();
						map.put(key.trim(), value);
					}
				}
			}
		}

		return map;
	}


}
