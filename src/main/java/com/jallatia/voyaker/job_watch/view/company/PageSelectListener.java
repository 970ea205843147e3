/*
 * Declares a callback that is told the index of a newly selected page.
 */
package com.jallatia.voyaker.job_watch.view.company;

public interface PageSelectListener {
    void onPageSelected(int i);
}
