/*
 * Holds one entry with a WatchSource type, a title, a subtitle, a count, a star flag and an update
 * time, and passes it through a Parcel. The type is written as its enum name and read back with
 * WatchSource.valueOf, and the other fields follow in the same order in both directions.
 * TimestampComparator orders these objects by updatedAt and then title, while equals ignores both
 * type and updatedAt.
 */
package com.jallatia.voyaker.job_watch.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jallatia.voyaker.job_watch.WatchSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Contact implements Parcelable {
    /**
     * Android reads this static CREATOR field to rebuild Contact objects.
     */
    public static final ContactCreator CREATOR = new ContactCreator(null);
    private final WatchSource type;
    private final String title;
    private final String subtitle;
    private final int count;
    private final boolean starred;
    private final long updatedAt;

    public Contact(Parcel parcel) {
        // An unknown type name makes WatchSource.valueOf throw IllegalArgumentException. Title and
        // subtitle must be non-null, and starred is read as an int through ParcelExtKt.
        this(WatchSource.valueOf(checkExpression(checkParameter(parcel, "parcel").readString(), "parcel.readString()")), checkExpression(parcel.readString(), "parcel.readString()"), checkExpression(parcel.readString(), "parcel.readString()"), parcel.readInt(), ParcelExtKt.readBoolean(parcel), parcel.readLong());
    }

    public Contact(WatchSource type, String title, String subtitle, int count, boolean starred, long updatedAt) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(subtitle, "second");

        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.starred = starred;
        this.updatedAt = updatedAt;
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

    public final WatchSource getType() {
        return type;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean isStarred() {
        return starred;
    }

    public final long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the title-and-count hash, then subtitle and starred. Type and updatedAt take no
        // part, so two entries of different types can be equal.
        if ((obj != null) && ((obj instanceof Contact)) && (hashCode() == obj.hashCode()) && (Intrinsics.areEqual(subtitle, ((Contact) obj).subtitle)) && (starred == ((Contact) obj).starred)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Concatenates title and count before hashing, so title "Jobs" with count 3 hashes as
        // "Jobs3".hashCode(); the other fields do not change it.
        return (title + count).hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The order must match the Parcel constructor: type name, title, subtitle, count, starred
        // as an int, then updatedAt.
        parcel.writeString(type.name());
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeInt(count);
        ParcelExtKt.writeBoolean(parcel, starred);
        parcel.writeLong(updatedAt);
    }

    public static final class ContactCreator implements Parcelable.Creator<Contact> {
        @Override
        public Contact createFromParcel(Parcel source) {
            return parse(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return allocate(size);
        }

        private ContactCreator() {
        }

        /**
         * Ignores the marker; it only lets CREATOR reach the private constructor.
         */
        public ContactCreator(DefaultConstructorMarker marker) {
            this();
        }

        public Contact parse(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Contact(parcel);
        }

        public Contact[] allocate(int size) {
            return new Contact[size];
        }
    }
}
