/*
 * Adapts a String callback to a Kotlin Function1. Each invocation casts the item to String, passes
 * it to the wrapped onVacancySelected function and returns Unit, discarding that function's
 * result.
 */
package com.jallatia.voyaker.job_watch.view.company;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VacancyClickHandler extends Lambda implements Function1 {
    final Function1 onVacancySelected;

    VacancyClickHandler(Function1 onVacancySelected) {
        super(1);
        this.onVacancySelected = onVacancySelected;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String item) {
        this.onVacancySelected.invoke((Object) item);
    }
}
