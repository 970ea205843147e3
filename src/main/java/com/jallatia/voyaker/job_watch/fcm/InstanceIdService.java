/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message's data map is turned into
 * indented JSON for a debug log. Each new token is logged and sent to the user service together
 * with the id from IdProvider. The upload runs on the RxJava io scheduler, and its errors go to
 * ErrorLogger.
 */
package com.jallatia.voyaker.job_watch.fcm;

import io.reactivex.Completable;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.jallatia.voyaker.job_watch.IdProvider;
import com.jallatia.voyaker.job_watch.api.NetworkServices;
import com.jallatia.voyaker.job_watch.util.AppLogger;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public final class InstanceIdService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        try {
            super.onMessageReceived(message);

            // Gson serializes the data map to JSON; JSONObject then parses it again so that
            // toString(4) can print it with a four-space indent.
            String json = new Gson().toJson(message.getData());
            String prettyString = new JSONObject(json).toString(4);
            AppLogger.INSTANCE.logDebug("FCM data: " + prettyString);
        } catch (Throwable throwable) {
            // Any failure, including the checked JSONException, leaves the method as it is,
            // without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        AppLogger.INSTANCE.logDebug("FCM token " + token);
        // subscribeOn moves the network call off the thread running this callback.
        Completable subscription = NetworkServices.INSTANCE.getUserService()
                .updateToken(token, IdProvider.INSTANCE.getId())
                .subscribeOn(Schedulers.io());
        // Errors are logged through ErrorLogger and completion does nothing; the returned
        // Disposable is not stored, so the call is not cancelled here.
        io.reactivex.rxkotlin.SubscribersKt.subscribeBy(subscription, ErrorLogger.INSTANCE, () -> kotlin.Unit.INSTANCE);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
