/*
 * Lets a one-argument Kotlin function be passed where RxJava expects a Consumer. The function is
 * called for each element and its return value is discarded.
 */
package com.jallatia.voyaker.job_watch.view.company;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an RxJava Consumer
final class ConsumerAdapter implements Consumer {
    private final Function1 function;

    ConsumerAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
