/*
 * Captures ItemList as a Gson TypeToken for deserialization calls that take a Type.
 */
package pl.zallavan.model.utils;

import com.google.gson.reflect.TypeToken;

import app.config.ItemList;

class PhotoListTypeToken extends TypeToken<ItemList> {
}
