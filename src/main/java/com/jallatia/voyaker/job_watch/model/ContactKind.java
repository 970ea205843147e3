/*
 * Three kinds of contact: a person, a company, or none.
 */
package com.jallatia.voyaker.job_watch.model;

public enum ContactKind {
    PERSON,
    COMPANY,
    NONE
}
