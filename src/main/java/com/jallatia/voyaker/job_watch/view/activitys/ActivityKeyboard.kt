/*
 * Hides the soft keyboard via the input method manager, using the focused view's window token or a
 * new view's.
 */
package com.jallatia.voyaker.job_watch.view.activitys

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
}
