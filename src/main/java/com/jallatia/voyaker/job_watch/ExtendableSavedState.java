/*
 * Carries a view's parent saved state plus any number of extra Bundles, each under a string id,
 * through a Parcel. CREATOR rebuilds an instance with the private reading constructor, passing on
 * the class loader when the platform supplies one. writeToParcel writes the superclass state, then
 * the entry count, then all ids, then all bundles, and the constructor reads them back in that
 * same order. extendableStates is the mutable map that callers fill before saving and read after
 * restoring.
 */
package com.jallatia.voyaker.job_watch;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

/**
 * Saved state that also carries extra {@link Bundle}s, each stored under a string id.
 */
public class ExtendableSavedState extends androidx.customview.view.AbsSavedState {
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel source) {
          return new ExtendableSavedState(source, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
          return new ExtendableSavedState(source, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };

  /**
   * Final as a reference, but the map itself is mutable; its keyAt/valueAt order decides the order
   * in which entries are written.
   */
  public final SimpleArrayMap<String, Bundle> extendableStates;

  /**
   * Reads in exactly the order writeToParcel writes: superclass state, count, ids, then bundles.
   * Changing the order on one side alone breaks restoring.
   */
  private ExtendableSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);

    // The count must come first because readStringArray and readTypedArray fill arrays of exactly
    // the length that was written; with size 0 both arrays are empty and the map stays empty.
    int size = source.readInt();
    String[] ids = new String[size];
    source.readStringArray(ids);
    Bundle[] states = new Bundle[size];
    source.readTypedArray(states, Bundle.CREATOR);

    // Entries are paired by index, so ids[i] belongs to states[i].
    this.extendableStates = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      this.extendableStates.put(ids[i], states[i]);
    }
  }

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    this.extendableStates = new SimpleArrayMap<>();
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + extendableStates
        + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    int size = extendableStates.size();
    dest.writeInt(size);
    String[] ids = new String[size];
    Bundle[] savedStates = new Bundle[size];
    // Both arrays are filled at the same index so the reading constructor can pair each id with
    // its bundle.
    for (int i = 0; i < size; i++) {
      ids[i] = extendableStates.keyAt(i);
      savedStates[i] = extendableStates.valueAt(i);
    }
    dest.writeStringArray(ids);
    dest.writeTypedArray(savedStates, 0);
  }
}
