/*
 * A single process-wide slot for the current message listener. setListener replaces whatever was
 * there, and getListener returns null between one activity's onDestroy and the next onCreate, so
 * callers must check it.
 */
package com.jallatia.voyaker.job_watch.view.activitys;

/**
 * Holds the screen that shows messages and the loading indicator. MainActivity registers itself
 * here while it exists; without a listener messages are dropped.
 */
public final class MessageListenerHolder {
    public static final MessageListenerHolder instance = new MessageListenerHolder();

    private MessageListener listener;

    private MessageListenerHolder() {
    }

    public final MessageListener getListener() {
        return listener;
    }

    public final void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public interface MessageListener {
        void showMessage(String message);

        void showLoading(boolean visible);
    }
}
