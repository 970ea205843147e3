/*
 * Singleton over one private SharedPreferences file that stores the user's uuid, account type,
 * personal-data consent flag, a company view counter, a review flag and a cached company list as
 * JSON. init must run before any other method, because prefs stays null until then. Setters write
 * with apply, which queues the write asynchronously. Getters return fixed defaults when a key is
 * absent.
 */
package com.jallatia.voyaker.job_watch.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallatia.voyaker.job_watch.model.ContactKind;
import com.jallatia.voyaker.job_watch.model.Company;

import java.util.List;

public final class AppPreferences {
  private static SharedPreferences prefs;
  public static final AppPreferences INSTANCE = new AppPreferences();
  private static String FILE_NAME = "work_shift";
  /**
   * Saved lists are found only under this exact key, including its escaped character, so changing
   * it orphans data already stored.
   */
  private static String COMPANIES_KEY = "LIST_\u0421OMPANY_ADVESRTING_NEW";
  private static String UUID_KEY = "UUID";
  private static String ACCOUNT_TYPE_KEY = "ACCOUNT_TYPE";
  private static String PERSONAL_DATA_PERMISSION_KEY = "PERMISSION_PROCESSING_PERSONAL_DATA";
  private static String COMPANY_VIEW_COUNT_KEY = "COMPANY_VIEW_COUNT";
  private static String REVIEW_POSTED_KEY = "REVIEW_POSTED";

  public final void init(Context context) {
    prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
  }

  private AppPreferences() {
  }

  public final String getUuid() {
    // Returns the literal "fake" rather than null when no uuid has been saved.
    String uuid = prefs.getString(UUID_KEY, "fake");
    return uuid;
  }

  public final void setCompanyViewCount(int value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt(COMPANY_VIEW_COUNT_KEY, value).apply();
  }

  public final void setAccountType(ContactKind value) {
    SharedPreferences.Editor editor = prefs.edit();
    // Stored by enum name and read back with valueOf, so renaming a ContactKind constant makes
    // later reads throw IllegalArgumentException.
    editor.putString(ACCOUNT_TYPE_KEY, value.name()).apply();
  }

  public final void setUuid(String value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(UUID_KEY, value).apply();
  }

  public final void setCompanies(List<Company> value) {
    SharedPreferences.Editor editor = prefs.edit();
    // Serialized with the shared Gson from JsonHelper, the same instance getCompanies uses to read
    // the list back.
    String json = JsonHelper.INSTANCE.getGson().toJson(value);
    editor.putString(COMPANIES_KEY, json).apply();
  }

  public final void setPersonalDataPermission(boolean value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(PERSONAL_DATA_PERMISSION_KEY, value).apply();
  }

  public final ContactKind getAccountType() {
    // When no type has been saved yet, the default is NONE.
    String accountType = prefs.getString(ACCOUNT_TYPE_KEY, ContactKind.NONE.name());
    return ContactKind.valueOf(accountType);
  }

  public final void setReviewPosted(boolean value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(REVIEW_POSTED_KEY, value).apply();
  }

  public final boolean getPersonalDataPermission() {
    boolean permission = prefs.getBoolean(PERSONAL_DATA_PERMISSION_KEY, false);
    return permission;
  }

  public final List<Company> getCompanies() {
    Gson gson = JsonHelper.INSTANCE.getGson();
    // With nothing stored, "[]" parses to an empty list.
    String json = prefs.getString(COMPANIES_KEY, "[]");
    // The parameterized token makes Gson build Company objects rather than generic maps for each
    // element.
    TypeToken<?> typeToken = TypeToken.getParameterized(List.class, Company.class);
    Object companies = gson.fromJson(json, typeToken.getType());

    return (List<Company>) companies;
  }

  public final int getCompanyViewCount() {
    // Starts at 0 until setCompanyViewCount stores a value.
    int count = prefs.getInt(COMPANY_VIEW_COUNT_KEY, 0);
    return count;
  }

  public final boolean isReviewPosted() {
    boolean posted = prefs.getBoolean(REVIEW_POSTED_KEY, false);
    return posted;
  }
}
