/*
 * Wraps CharSequence.toString as a one-argument Kotlin function reference. It is kept as a shared
 * singleton so that an RxJava stream can map typed text to a String.
 */
package com.jallatia.voyaker.job_watch.view.company;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class CharSequenceToString extends FunctionReference implements Function1 {
    public static final CharSequenceToString INSTANCE = new CharSequenceToString();

    CharSequenceToString() {
        // Arity 1: the reference takes exactly one argument, the receiver.
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CharSequence.class);
    }

    @Override
    public final String getName() {
        return "toString";
    }

    @Override
    public final String getSignature() {
        return "toString()Ljava/lang/String;";
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the untyped argument before converting it. A value that is not a CharSequence
        // throws ClassCastException.
        return toText((CharSequence) obj);
    }

    public final String toText(CharSequence p1) {
        return p1.toString();
    }
}
