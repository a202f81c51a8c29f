/* Stand-in for RongCloud IMLib's RongIMClient (not served by Maven Central): the connection handle
 * that RongIM.connect returns and RongIM.getRongIMClient() hands out while a user is connected,
 * plus the callback types of RongIM's calls. The error codes are this stand-in's own:
 * NOT_CONNECTED (no user connected), PARAMETER_ERROR (missing target/type/content),
 * UNREGISTERED_MESSAGE_TYPE (content class neither built in nor given to
 * RongIM.registerMessageType), REJECTED_BY_BLACKLIST (the private target has the sender in its
 * blacklist). There is no peer here that types, so the typing listener is kept but never called. */
package io.rong.imlib;

import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Collection;

public class RongIMClient {

    public enum ErrorCode {
        NOT_CONNECTED, PARAMETER_ERROR, UNREGISTERED_MESSAGE_TYPE, REJECTED_BY_BLACKLIST
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public static abstract class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        /**
         * left: how many more messages of the same batch follow.
         */
        boolean onReceived(Message message, int left);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static TypingStatusListener typingStatusListener;

    private RongIMClient() {
    }

    /**
     * The one handle; RongIM decides whether it is handed out (only while connected).
     */
    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }
}
