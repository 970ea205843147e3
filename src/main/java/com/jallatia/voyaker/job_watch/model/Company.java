/*
 * Holds one employer record with its vacancies and contact details, and moves it between Android
 * components as a Parcelable or a Serializable. Identity rests only on the name and the sorted
 * vacancy list. Region, contacts, favorite and updatedAt can change without altering equality or
 * hash, and only favorite and updatedAt have setters. writeToParcel and the Parcel constructor
 * must keep the same field order, and CompanyCreator rebuilds instances from a parcel through that
 * constructor. The mask constructor fills default values for the parameters it selects.
 */
package com.jallatia.voyaker.job_watch.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Company implements Parcelable, Serializable {
    /**
     * Android looks up this static CREATOR field by name to rebuild Company objects from a Parcel.
     */
    public static final CompanyCreator CREATOR = new CompanyCreator(null);
    private final String companyName;
    private final String region;
    /**
     * The order of vacancies does not matter to equals or hashCode, which both work on a sorted
     * copy.
     */
    private final List<String> vacancies;
    private final String email;
    private final String other;
    private final String contactFace;
    private final List<String> telephones;
    /**
     * Not final, like updatedAt; these two are the only fields that can change after construction.
     */
    private boolean favorite;
    private long updatedAt;
    private final int companyId;

    /**
     * Requires a non-null name, region and both lists, while email, other and contactFace may be
     * null. The lists are stored by reference, so later changes the caller makes to them show
     * through the getters.
     */
    public Company(int id, String companyName, String region, List<String> vacancies, String email, String other, String contactFace, List<String> telephones, boolean favorite, long updatedAt) {
        Intrinsics.checkParameterIsNotNull(companyName, "companyName");
        Intrinsics.checkParameterIsNotNull(region, "region");
        Intrinsics.checkParameterIsNotNull(vacancies, "vacancies");
        Intrinsics.checkParameterIsNotNull(telephones, "telephones");
        this.companyId = id;
        this.companyName = companyName;
        this.region = region;
        this.vacancies = vacancies;
        this.email = email;
        this.other = other;
        this.contactFace = contactFace;
        this.telephones = telephones;
        this.favorite = favorite;
        this.updatedAt = updatedAt;
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    public final void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getRegion() {
        return this.region;
    }

    public final List<String> getVacancies() {
        return this.vacancies;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getOther() {
        return this.other;
    }

    public final String getContactFace() {
        return this.contactFace;
    }

    public final List<String> getTelephones() {
        return this.telephones;
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    /**
     * Only the vacancies, in any order, and the company name decide equality.
     */
    @Override
    public boolean equals(Object obj) {
        // The hash check runs first as a cheap filter. The name and sorted lists are then
        // compared, so two companies whose hashes merely coincide are not treated as equal.
        int i = this.hashCode();
        return (obj instanceof Company) && (i == obj.hashCode()) && companyName.equals(((Company) obj).companyName)
                && CollectionsKt.sorted(vacancies).equals(CollectionsKt.sorted(((Company) obj).vacancies));
    }

    /**
     * Hashes the vacancies, sorted, joined with no separator, then the name. For
     * example, "a","b" and "Acme" hash as "abAcme".hashCode(). Region, contacts, favorite and
     * updatedAt do not affect it, so toggling favorite keeps the hash unchanged.
     */
    @Override
    public int hashCode() {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = ((Iterable) CollectionsKt.sorted((Iterable) vacancies)).iterator();
        while (iterator.hasNext()){
            String job = (String)iterator.next();
            builder.append(job);
        }

        builder.append(companyName);
        return builder.toString().hashCode();
    }

    @Override
    public String toString() {
        // Lists print through their own toString, and a null email, other or contactFace prints as
        // null.
        return "Company(id=" + this.companyId + ", companyName=" + this.companyName + ", region=" + this.region + ", vacancies=" + this.vacancies + ", email=" + this.email + ", other=" + this.other + ", contactFace=" + this.contactFace + ", telephones=" + this.telephones + ", isFavorit=" + this.favorite + ", updatedAt=" + this.updatedAt + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order must match the read order in the Parcel constructor: id, name, region,
        // vacancies, email, other, contactFace, telephones, favorite byte, then updatedAt.
        parcel.writeInt(this.companyId);
        parcel.writeString(this.companyName);
        parcel.writeString(this.region);
        parcel.writeStringList(this.vacancies);
        parcel.writeString(this.email);
        parcel.writeString(this.other);
        parcel.writeString(this.contactFace);
        parcel.writeStringList(this.telephones);
        // Stores favorite as a single byte, 1 or 0; the reader treats any non-zero byte as true.
        parcel.writeByte(this.favorite ? (byte)1 : (byte)0);
        parcel.writeLong(this.updatedAt);
    }

    public Company(Parcel parcel) {
        // Arguments are evaluated left to right, so each read takes the next value in write order.
        // Name, region and both lists are checked for null, while email, other and contactFace may
        // come back null.
        this(checkParameter(parcel, "parcel").readInt(), checkExpression(parcel.readString(), "parcel.readString()"), checkExpression(parcel.readString(), "parcel.readString()"), (List<String>)checkExpression(parcel.createStringArrayList(), "parcel.createStringArrayList()"), parcel.readString(), parcel.readString(), parcel.readString(), (List<String>)checkExpression(parcel.createStringArrayList(), "parcel.createStringArrayList()"), parcel.readByte() != 0, parcel.readLong());
    }

    // Uses the default value of every parameter whose bit is set in the mask.
    public Company(int id, String companyName, String region, List<String> vacancies, String email, String other, String contactFace, List<String> telephones, boolean favorite, long updatedAt, int mask, DefaultConstructorMarker marker) {
        // Bit 1 gives id -1, bit 8 gives an empty vacancy list, bits 16, 32 and 64 give a null
        // email, other and contactFace, bit 256 gives false and bit 512 gives the current time.
        // Bits 2, 4 and 128 are ignored. For example, mask 528 nulls the email and stamps the
        // current time.
        this((mask & 1) != 0 ? -1 : id, companyName, region, (mask & 8) != 0 ? CollectionsKt.emptyList() : vacancies, (mask & 16) != 0 ? (String)null : email, (mask & 32) != 0 ? (String)null : other, (mask & 64) != 0 ? (String)null : contactFace, telephones, (mask & 256) != 0 ? false : favorite, (mask & 512) != 0 ? System.currentTimeMillis() : updatedAt);
    }

    // Checks a value inside the this(...) call and hands it back.
    private static <T> T checkParameter(T value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
        return value;
    }

    /**
     * Works like checkParameter but reports the text of the failing expression; it is used for
     * values read back from a parcel.
     */
    private static <T> T checkExpression(T value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
        return value;
    }

    /**
     * Parcelable.Creator calls are routed through parse and allocate.
     */
    public static final class CompanyCreator implements Parcelable.Creator<Company> {
        @Override
        public Company createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        @Override
        public Company[] newArray(int size) {
            return allocate(size);
        }

        private CompanyCreator() {
        }

        /**
         * The marker argument is ignored; it only lets the static CREATOR initializer reach the
         * private constructor.
         */
        public CompanyCreator(DefaultConstructorMarker marker) {
            this();
        }

        public Company parse(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Company(parcel);
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        public Company[] allocate(int size) {
            return new Company[size];
        }
    }
}
