package com.jallatia.voyaker.job_watch;

public final class StringDefaultsKt {
    public static final String orDefault(String receiver, String defaultValue) {
        return nonBlankOr(receiver, defaultValue);
    }

    /**
     * Null text is treated as "" before the check, so null never reaches StringsKt.isBlank.
     */
    private static final String nonBlankOr(String text, String defaultValue) {
        String receiver = text != null ? text : "";
        return kotlin.text.StringsKt.isBlank((CharSequence) receiver) ? defaultValue : text != null ? text : "";
    }
}
