/*
 * Builds and shows an AlertDialog on the given activity, adding the title, the message and each
 * button only when its text is non-null and non-empty. Button clicks go through
 * PositiveClickListener or NegativeClickListener, which run the matching callback when one was
 * given.
 */
package com.jallatia.voyaker.job_watch.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public final class DialogHelper {

  public static final DialogHelper INSTANCE = new DialogHelper();

  /**
   * Displays predefined AlertDialog
   */
  public final void showDialog(String message, String title,
      String positiveButtonText, DialogCallback positiveCallback,
      String negativeButtonText, DialogCallback negativeCallback,
      Activity activity) {
    // Null and "" are both treated as absent. For example, a title of "" produces a dialog with no
    // title bar text.
    boolean hasTitle = title != null && !title.isEmpty();
    boolean hasMessage = message != null && !message.isEmpty();
    boolean hasPositiveButton = positiveButtonText != null && !positiveButtonText.isEmpty();
    boolean hasNegativeButton = negativeButtonText != null && !negativeButtonText.isEmpty();
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    if (hasTitle) {
      builder.setTitle((CharSequence) title);
    }
    if (hasMessage) {
      builder.setMessage((CharSequence) message);
    }
    if (hasPositiveButton) {
      // The callback may be null; the listener then just lets the dialog close.
      builder.setPositiveButton((CharSequence) positiveButtonText, new PositiveClickListener(positiveCallback));
    }
    if (hasNegativeButton) {
      builder
          .setNegativeButton((CharSequence) negativeButtonText, new NegativeClickListener(negativeCallback));
    }
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }

  private DialogHelper() {
  }

  /**
   * A no-argument action run when a dialog button is clicked.
   */
  public interface DialogCallback {
    void call();
  }
}
