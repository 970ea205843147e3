package com.google.android.material.n;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

/**
 * Saved state that also carries extra {@link Bundle}s, each stored under a string id.
 */
public class a_2 extends androidx.customview.view.AbsSavedState {
  public static final Parcelable.Creator<a_2> CREATOR =
      new Parcelable.ClassLoaderCreator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel source) {
          return new a_2(source, null);
        }

        @Override
        public a_2 createFromParcel(Parcel source, ClassLoader loader) {
          return new a_2(source, loader);
        }

        @Override
        public a_2[] newArray(int size) {
          return new a_2[size];
        }
      };

  public final SimpleArrayMap<String, Bundle> a;

  /**
   * Reads in exactly the order writeToParcel writes: superclass state, count, ids, then bundles.
   * Changing the order on one side alone breaks restoring.
   */
  private a_2(Parcel source, ClassLoader loader) {
    super(source, loader);

    int size = source.readInt();
    String[] ids = new String[size];
    source.readStringArray(ids);
    Bundle[] states = new Bundle[size];
    source.readTypedArray(states, Bundle.CREATOR);

    // Entries are paired by index, so ids[i] belongs to states[i].
    this.a = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      this.a.put(ids[i], states[i]);
    }
  }

  public a_2(Parcelable superState) {
    super(superState);
    this.a = new SimpleArrayMap<>();
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + a
        + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    int size = a.size();
    dest.writeInt(size);
    String[] ids = new String[size];
    Bundle[] savedStates = new Bundle[size];
    // Both arrays are filled at the same index so the reading constructor can pair each id with
    // its bundle.
    for (int i = 0; i < size; i++) {
      ids[i] = a.keyAt(i);
      savedStates[i] = a.valueAt(i);
    }
    dest.writeStringArray(ids);
    dest.writeTypedArray(savedStates, 0);
  }
}
