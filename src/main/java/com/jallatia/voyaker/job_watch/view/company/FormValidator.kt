/*
 * Runs the rules bound to each TextInputLayout in bind order and shows at most one error per
 * field.
 */
package com.jallatia.voyaker.job_watch.view.company

import com.google.android.material.textfield.TextInputLayout

/**
 * Checks bound fields against their rules. A rule returns null when the text passes and the
 * message to show otherwise.
 */
class FormValidator {
    /**
     * Insertion-ordered, so fields are checked in bind order; binding the same input again
     * replaces its rules.
     */
    private val fields = LinkedHashMap<TextInputLayout, Array<out (String) -> String?>>()

    fun bind(input: TextInputLayout, vararg rules: (String) -> String?) {
        fields[input] = rules
    }

    /**
     * Shows the first failing rule's message on each field, clears it on a passing one, and is
     * true when every field passes.
     */
    fun isValid(): Boolean {
        var valid = true
        for ((input, rules) in fields) {
            val text = input.getText()
            // The sequence is lazy, so rules after the first failing one are never run.
            val error = rules.asSequence().mapNotNull { it(text) }.firstOrNull()
            input.error = error
            if (error != null) valid = false
        }
        return valid
    }

    companion object {
        fun rule(regex: String, message: String): (String) -> String? {
            val pattern = Regex(regex)
            // Regex.matches requires the whole text to match: with the regex \d{11}, "8912" gets
            // the message while eleven digits give null.
            return { text -> if (pattern.matches(text)) null else message }
        }
    }
}
