/*
 * Handles the Result of a profile creation on the main thread. On success, the returned DTO is
 * mapped to a Profile and passed to the callback. On a network or generic error, the matching
 * message is shown if a listener exists, and the throwable goes to AppLogger. Other Result
 * subtypes do nothing.
 */
package com.jallatia.voyaker.job_watch.view.profile;

import com.jallatia.voyaker.job_watch.ModelMapper;
import com.jallatia.voyaker.job_watch.util.AppLogger;
import com.jallatia.voyaker.job_watch.api.response.ProfileResponse;
import com.jallatia.voyaker.job_watch.view.activitys.MessageListenerHolder;

final class SaveResultConsumer<T> implements io.reactivex.functions.Consumer<Result<ProfileResponse>> {
    final kotlin.jvm.functions.Function1 callBack;

    SaveResultConsumer(kotlin.jvm.functions.Function1 callBack) {
        this.callBack = callBack;
    }

    @Override
    public final void accept(Result<ProfileResponse> result) {
        if (result instanceof SuccessResult) {
            // The callback gets the profile from the response data, which may carry fields the
            // server filled in, such as its id.
            this.callBack.invoke(ModelMapper.INSTANCE.toProfile(((ProfileResponse) ((SuccessResult) result).getData()).getProfile()));
        } else if (result instanceof NetworkErrorResult) {
            MessageListenerHolder.MessageListener listener = MessageListenerHolder.instance.getListener();
            // A missing listener only skips the message; the error is still reported.
            if (listener != null) {
                listener.showMessage("Проверьте подключение к интернету");
            }
            AppLogger.INSTANCE.reportError(((NetworkErrorResult) result).getThrowable());
        } else if (result instanceof GenericErrorResult) {
            MessageListenerHolder.MessageListener listener2 = MessageListenerHolder.instance.getListener();
            if (listener2 != null) {
                listener2.showMessage("Что-то пошло не так, мы уже работаем над проблемой");
            }
            AppLogger.INSTANCE.reportError(((GenericErrorResult) result).getThrowable());
        }
    }
}
