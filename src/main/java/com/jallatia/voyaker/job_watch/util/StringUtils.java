package com.jallatia.voyaker.job_watch.util;

public final class StringUtils {

  public static final StringUtils INSTANCE = new StringUtils();

  /**
   * Returns the string with its first character upper-cased, if it has at least two characters
   */
  public final String capitalize(String string) {
    // Null input throws NullPointerException here. "ab" becomes "Ab" and "aBC" becomes "ABC",
    // while "a" and "" come back unchanged.
    if (string.length() >= 2) {
      char firstCharacter = Character.toUpperCase(string.charAt(0));
      String substring = string.substring(1);
      return firstCharacter + substring;
    }
    return string;
  }

  private StringUtils() {
  }
}
