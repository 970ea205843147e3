/*
 * Lets a one-argument Kotlin function be passed where RxJava expects a Function. The function's
 * result becomes the mapped value.
 */
package com.jallatia.voyaker.job_watch.view.company;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an RxJava Function
final class FunctionAdapter implements Function {
    private final Function1 function;

    FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
