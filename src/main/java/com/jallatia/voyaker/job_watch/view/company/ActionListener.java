/*
 * Declares a single callback, with no arguments, for reacting to an action.
 */
package com.jallatia.voyaker.job_watch.view.company;

public interface ActionListener {
    void onAction();
}
