/*
 * Three source kinds: by vacancy, by region or by company.
 */
package com.jallatia.voyaker.job_watch;

public enum WatchSource {
    FROM_VACANCY,
    FROM_REGION,
    FROM_COMPANY
}
