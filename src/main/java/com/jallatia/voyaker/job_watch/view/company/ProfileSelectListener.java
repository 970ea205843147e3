/*
 * Declares a callback that receives the Profile the user picked.
 */
package com.jallatia.voyaker.job_watch.view.company;

import com.jallatia.voyaker.job_watch.model.Profile;

public interface ProfileSelectListener {
    void onProfileSelected(Profile profile);
}
