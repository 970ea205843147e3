/*
 * Exposes lower-casing of a String as a one-argument Kotlin function reference. It is kept as a
 * singleton so the search stream can normalise queries before filtering.
 */
package com.jallatia.voyaker.job_watch.view.company;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.text.StringsKt;

final class LowerCaseMapper extends FunctionReference implements Function1 {
    public static final LowerCaseMapper INSTANCE = new LowerCaseMapper();

    LowerCaseMapper() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // Reports the Kotlin strings package as the owner. This only affects reflection metadata,
        // not invoke.
        return Reflection.getOrCreateKotlinPackage(StringsKt.class, "app_release");
    }

    @Override
    public final String getName() {
        return "toLowerCase";
    }

    @Override
    public final String getSignature() {
        return "toLowerCase(Ljava/lang/String;)Ljava/lang/String;";
    }

    @Override
    public final Object invoke(Object p1) {
        // Uses String.toLowerCase() with the default locale, so "Java" becomes "java". An argument
        // that is not a String throws ClassCastException.
        String lowerCase = ((String) p1).toLowerCase();
        return lowerCase;
    }
}
