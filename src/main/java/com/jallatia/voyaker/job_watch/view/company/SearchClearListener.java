/*
 * Click handler that empties the search field found under the given root view.
 */
package com.jallatia.voyaker.job_watch.view.company;

import android.view.View;
import android.widget.EditText;

import com.jallatia.voyaker.job_watch.R;

final class SearchClearListener implements View.OnClickListener {
    final View root;

    SearchClearListener(View view) {
        this.root = view;
    }

    @Override
    public final void onClick(View it) {
        View view = this.root;
        View findViewById = view.findViewById(R.id.edit_search);
        EditText editText = (EditText) findViewById;
        // Setting null text leaves the field empty and fires a text change. Search listeners
        // therefore see an empty query.
        editText.setText((CharSequence) null);
    }
}
