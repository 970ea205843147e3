/*
 * Writes into the layout's edit text; a layout without one is left unchanged.
 */
package com.jallatia.voyaker.job_watch.view.company

import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.setText(text: String) {
    editText?.setText(text)
}
