package com.jallatia.voyaker.job_watch.view.company

import com.google.android.material.textfield.TextInputLayout

/**
 * The text of the layout's edit text; "" when it has none.
 */
fun TextInputLayout.getText(): String = editText?.text?.toString() ?: ""
