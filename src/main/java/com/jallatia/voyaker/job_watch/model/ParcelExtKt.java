/*
 * Stores booleans in a Parcel as the int 1 or 0. Reading returns true only for exactly 1, so any
 * other int reads back as false.
 */
package com.jallatia.voyaker.job_watch.model;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelExtKt {
    public static final void writeBoolean(Parcel $receiver, boolean value) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.writeInt(value ? 1 : 0);
    }

    public static final boolean readBoolean(Parcel $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return $receiver.readInt() == 1;
    }
}
