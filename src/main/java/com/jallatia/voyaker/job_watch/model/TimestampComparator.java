/*
 * Orders contacts newest first by updatedAt, breaks ties by title in ascending String order, and
 * places null contacts after all non-null ones.
 */
package com.jallatia.voyaker.job_watch.model;

import java.util.Comparator;

public final class TimestampComparator implements Comparator<Contact> {
    @Override
    public int compare(Contact first, Contact second) {
        return compareContacts(first, second);
    }

    public int compareContacts(Contact first, Contact second) {
        int result;

        if (first == null && second == null) {
            result = 0;
        } else if (first == null) {
            result = 1;
        } else if (second == null) {
            result = -1;
        } else {
            // The operands are swapped to make the order descending: if first has 200 and second
            // has 100, t1 < t2 gives -1, so first sorts ahead.
            long t1 = second.getUpdatedAt();
            long t2 = first.getUpdatedAt();

            int r;
            if (t1 < t2)
                r = -1;
            else if (t1 == t2)
                r = 0;
            else
                r = 1;

            if (r == 0) {
                int c = first.getTitle().compareTo(second.getTitle());
                r = c;
            }
            result = r;
        }
        return result;
    }
}
