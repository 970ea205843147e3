/*
 * Holds a specialty name and an optional discharge value, both non-null strings that default to
 * empty, and passes them through a Parcel. getFullTitle joins the two for display and adds the
 * discharge in parentheses only when it is non-empty. equals and hashCode use both fields, so
 * changing one through a setter while the object sits in a hash-based collection moves it to a
 * different hash.
 */
package com.jallatia.voyaker.job_watch.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Specialty implements Parcelable {
    public static final SpecialtyCreator CREATOR = new SpecialtyCreator(null);
    /**
     * Can be changed through setName; hasName treats an empty string as no name.
     */
    private String name;
    private String discharge;

    public Specialty() {
        // Mask 3 sets bits 1 and 2, so both fields start as empty strings.
        this(null, null, 3, null);
    }

    public Specialty(Parcel parcel) {
        // Reads name and then discharge, the order writeToParcel writes them; a null string from
        // the parcel fails the check.
        this(checkExpression(checkParameter(parcel, "parcel").readString(), "parcel.readString()"), checkExpression(parcel.readString(), "parcel.readString()"));
    }

    public Specialty(String name, String discharge) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(discharge, "discharge");
        this.name = name;
        this.discharge = discharge;
    }

    // Uses an empty string for every parameter whose bit is set in the mask.
    public Specialty(String name, String discharge, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : discharge);
    }

    // Checks a value inside the this(...) call and hands it back.
    private static <T> T checkParameter(T value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
        return value;
    }

    private static <T> T checkExpression(T value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
        return value;
    }

    public final void setName(String nameP) {
        // Rejects null, which keeps both fields non-null.
        Intrinsics.checkParameterIsNotNull(nameP, "<set-?>");
        name = nameP;
    }

    public final boolean hasName() {
        // True for any non-empty name, including one made only of spaces.
        return name.length() > 0;
    }

    public final void setDischarge(String dischargeP) {
        Intrinsics.checkParameterIsNotNull(dischargeP, "<set-?>");
        discharge = dischargeP;
    }

    public final String getName() {
        return name;
    }

    public final String getDischarge() {
        return discharge;
    }

    public final String getFullTitle() {
        StringBuilder builder = new StringBuilder();
        builder.append(name);

        // For name "Welder" and discharge "4" this builds "Welder (4)"; with an empty discharge
        // the result is just "Welder".
        if (discharge.length() > 0) {
            builder.append(" (" + discharge + ")");
        }
        String expression = builder.toString();
        Intrinsics.checkExpressionValueIsNotNull(expression, "stringBuilder.toString()");
        return expression;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "parcel");
        dest.writeString(name);
        dest.writeString(discharge);
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; otherwise both fields must match.
        if (this != o) {
            if (o instanceof Specialty) {
                Specialty specialty = (Specialty) o;
                if (Intrinsics.areEqual(name, specialty.name) && Intrinsics.areEqual(discharge, specialty.discharge)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String nameP = name;
        // Uses the usual 31-multiplier combination: the name hash times 31 plus the discharge
        // hash, with 0 used for a null field.
        int result = nameP != null ? nameP.hashCode() : 0;
        result = 31 * result;
        String discharge = this.discharge;
        result += discharge != null ? discharge.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "Specialty(name=" + name + ", discharge=" + discharge + ")";
    }

    public static final class SpecialtyCreator implements Parcelable.Creator<Specialty> {
        @Override
        public Specialty createFromParcel(Parcel source) {
            return parse(source);
        }

        @Override
        public Specialty[] newArray(int allocate) {
            return allocate(allocate);
        }

        private SpecialtyCreator() {
        }

        /**
         * Ignores the marker; it only lets CREATOR reach the private constructor.
         */
        public SpecialtyCreator(DefaultConstructorMarker marker) {
            this();
        }

        public Specialty parse(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Specialty(parcel);
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        public Specialty[] allocate(int size) {
            return new Specialty[size];
        }
    }
}
