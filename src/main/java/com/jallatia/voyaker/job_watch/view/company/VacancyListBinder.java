/*
 * Binds a list of vacancy names to the recycler view inside a given layout. Each name is shown as
 * a medium text row, and a row click is forwarded as the clicked String.
 */
package com.jallatia.voyaker.job_watch.view.company;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.jallatia.voyaker.job_watch.R;
import com.jallatia.voyaker.job_watch.view.adapter.StringListAdapter;

import java.util.List;

public final class VacancyListBinder {
    private final RecyclerView recyclerView;

    public VacancyListBinder(View view) {
        // The given view must contain R.id.recycler_view. The layout manager is set once here,
        // while bindVacancies may swap adapters later.
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
    }

    public final void bindVacancies(List<String> vacancies, Function1<? super String, Unit> onVacancySelected) {
        // Each call creates a new adapter that replaces the previous one. Clicks reach
        // onVacancySelected through VacancyClickHandler.
        RecyclerView.Adapter stringListAdapter = new StringListAdapter(vacancies, R.layout.item_text_medium, R.id.text, new VacancyClickHandler(onVacancySelected));
        this.recyclerView.setAdapter(stringListAdapter);
    }
}
