/*
 * Shared Single decorators. applySchedulers moves the work onto io and the result onto the main
 * thread, and withLoadingIndicator drives the activity's progress view through
 * MessageListenerHolder.
 */
package com.jallatia.voyaker.job_watch.view.profile;

import com.jallatia.voyaker.job_watch.view.activitys.MessageListenerHolder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SingleExtensions {

    private SingleExtensions() {
    }

    /**
     * Runs the request on the io scheduler and hands its result to the main thread.
     */
    public static <T> Single<T> applySchedulers(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shows the loading indicator from subscription until the request ends or is disposed.
     */
    public static <T> Single<T> withLoadingIndicator(Single<T> single) {
        // doFinally fires on success, on error and on dispose alike, so once shown the indicator
        // is hidden in every case.
        return single.doOnSubscribe(disposable -> showLoading(true)).doFinally(() -> showLoading(false));
    }

    private static void showLoading(boolean visible) {
        MessageListenerHolder.MessageListener listener = MessageListenerHolder.instance.getListener();
        // With no registered activity the call is skipped.
        if (listener != null) {
            listener.showLoading(visible);
        }
    }
}
