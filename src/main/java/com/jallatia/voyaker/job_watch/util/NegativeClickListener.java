/*
 * Negative-button listener that runs the stored callback and ignores the dialog and the button
 * index. A null callback makes the click do nothing beyond the dialog's default dismissal.
 */
package com.jallatia.voyaker.job_watch.util;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener {

  final DialogHelper.DialogCallback callback;

  NegativeClickListener(DialogHelper.DialogCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    if (callback != null) {
      callback.call();
    }
  }
}
