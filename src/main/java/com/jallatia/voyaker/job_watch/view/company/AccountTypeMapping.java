/*
 * Holds a static table that maps each ContactKind ordinal to a small case number. The table is
 * filled once, when the class loads.
 */
package com.jallatia.voyaker.job_watch.view.company;

import com.jallatia.voyaker.job_watch.model.ContactKind;

// Ordinal mapping of account types used by switch statements
public final class AccountTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ContactKind.values().length];
        $EnumSwitchMapping$0 = iArr;
        // PERSON gets 1, COMPANY gets 2 and NONE gets 3. Any other constant keeps the array
        // default of 0.
        iArr[ContactKind.PERSON.ordinal()] = 1;
        $EnumSwitchMapping$0[ContactKind.COMPANY.ordinal()] = 2;
        $EnumSwitchMapping$0[ContactKind.NONE.ordinal()] = 3;
    }
}
