/*
 * Captures the generic type Map<Integer, Long> so Gson can deserialize into it despite type
 * erasure.
 */
package pl.zallavan.model.utils;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class IntegerLongMapTypeToken extends TypeToken<Map<Integer, Long>> {
}
