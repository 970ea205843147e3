/*
 * Gives access to the stored user id through a singleton by reading the uuid kept in
 * AppPreferences.
 */
package com.jallatia.voyaker.job_watch;

import com.jallatia.voyaker.job_watch.util.AppPreferences;

public final class IdProvider {
    public static final IdProvider INSTANCE = new IdProvider();

    private IdProvider() {
    }

    public final String getId() {
        return AppPreferences.INSTANCE.getUuid();
    }
}
