/*
 * Reports each query it receives as a "search" analytics event, with the query under the "query"
 * key. A single shared instance is exposed as INSTANCE.
 */
package com.jallatia.voyaker.job_watch.view.company;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.TuplesKt;

import com.jallatia.voyaker.job_watch.analytics.EventReporter;

final class SearchQueryLogger<T> implements Consumer<String> {
    public static final SearchQueryLogger INSTANCE = new SearchQueryLogger<>();

    SearchQueryLogger() {
    }

    @Override
    public final void accept(String query) {
        EventReporter.INSTANCE.report("search", new Pair[]{TuplesKt.to("query", query.toString())});
    }
}
