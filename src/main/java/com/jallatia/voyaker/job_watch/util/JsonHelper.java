/*
 * Holds one Gson instance, created once in the static initializer. It is shared through getGson
 * and used by toJson.
 */
package com.jallatia.voyaker.job_watch.util;

import com.google.gson.Gson;

public final class JsonHelper {
  private static final Gson gson;

  public static final JsonHelper INSTANCE = new JsonHelper();

  public final Gson getGson() {
    return gson;
  }

  /**
   * Returns json representation of an object
   */
  public final String toJson(Object object) {
    // For a null object, Gson returns the string "null".
    String json = gson.toJson(object);
    return json;
  }

  private JsonHelper() {
  }

  static {
    gson = new Gson();
  }
}
