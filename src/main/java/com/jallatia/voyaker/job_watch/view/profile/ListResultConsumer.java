/*
 * Handles the outcome of the profile-list request on the main thread. A success is mapped from
 * DTOs to Profile models and handed to the callback. A network or generic error shows the matching
 * user message when a listener is registered, and its throwable is reported to AppLogger. Any
 * other Result subtype is ignored silently.
 */
package com.jallatia.voyaker.job_watch.view.profile;

import com.jallatia.voyaker.job_watch.ModelMapper;
import com.jallatia.voyaker.job_watch.util.AppLogger;
import com.jallatia.voyaker.job_watch.api.response.ProfileDto;
import com.jallatia.voyaker.job_watch.api.response.ProfilesResponse;
import com.jallatia.voyaker.job_watch.view.activitys.MessageListenerHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class ListResultConsumer<T> implements io.reactivex.functions.Consumer<Result<ProfilesResponse>> {
    /**
     * Receives the mapped List of Profile and is never invoked on either error branch.
     */
    final kotlin.jvm.functions.Function1 callBack;

    ListResultConsumer(kotlin.jvm.functions.Function1 callBack) {
        this.callBack = callBack;
    }

    @Override
    public final void accept(Result<ProfilesResponse> result) {
        if (result instanceof SuccessResult) {
            kotlin.jvm.functions.Function1 callBack = this.callBack;
            Iterable<ProfileDto> profiles = (Iterable) ((ProfilesResponse) ((SuccessResult) result).getData()).getProfiles();
            // collectionSizeOrDefault gives the real size when the profiles are a Collection and
            // 10 otherwise, and it only sets the initial capacity; for example, 3 DTOs give a
            // 3-element list in the same order.
            Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(profiles, 10));
            for (ProfileDto profileDto : profiles) {
                arrayList.add(ModelMapper.INSTANCE.toProfile(profileDto));
            }
            callBack.invoke((List) arrayList);
        } else if (result instanceof NetworkErrorResult) {
            MessageListenerHolder.MessageListener listener = MessageListenerHolder.instance.getListener();
            // With no listener registered, the message is skipped, but the error is still reported
            // below.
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
