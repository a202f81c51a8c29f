/* Stand-in for RongCloud IMKit's RongIM (not served by Maven Central). There is no IM server here,
 * so this is an in-memory IM for the users of this process:
 * - connect(token, cb): an empty token gets onTokenIncorrect; any other token connects the user
 *   whose id is the token's text before its first ':' (the whole token when it has none), and
 *   onSuccess gets that id. logout() disconnects. getRongIMClient() is null while nobody is
 *   connected.
 * - Each user has a store: conversations keyed by type + target id, each with its messages, unread
 *   count and top flag, plus a blacklist and per-conversation notification status (NOTIFY unless
 *   set). Sending stores the message in the sender's conversation; a PRIVATE message also lands,
 *   as received and unread, in the target user's conversation with the sender (unless the target
 *   has the sender in its blacklist: REJECTED_BY_BLACKLIST), and is handed to the
 *   OnReceiveMessageListener when that user connects. GROUP members are kept by the app's server,
 *   so group messages stay with the sender. Content classes other than the built-in Text, Image,
 *   Voice and File messages must be given to registerMessageType first.
 * - Reads, settings and sends need a connected user (else RongIMClient.ErrorCode.NOT_CONNECTED).
 * - User and group info caches are maps; conversation titles and portraits come from them (the
 *   target id when nothing is cached). With setMessageAttachedUserInfo(true) a delivered message
 *   also puts the sender's current user info into the user cache.
 * - Every callback, and the unread-count listener (total unread of the types it watches, on
 *   registration and whenever that total changes), runs on the main thread.
 * - startConversation opens the view intent rong://<package>/conversation/<type>?targetId=&title=
 *   (the app's chat activity declares it); ConversationFragment / ConversationListFragment show
 *   the store, drawing messages with the templates from registerMessageTemplate and offering the
 *   plugins from registerExtensionPlugin under the input box. */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIM {

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }

    public interface RequestPermissionsListener {
        void onPermissionRequest(String[] permissions, int requestCode);
    }

    private static final RongIM INSTANCE = new RongIM();

    private static final List<Class<? extends MessageContent>> BUILT_IN_TYPES = Arrays.<Class<? extends MessageContent>>asList(
            TextMessage.class, ImageMessage.class, VoiceMessage.class, FileMessage.class);

    private static Context appContext;
    private static final List<Class<? extends MessageContent>> messageTypes = new CopyOnWriteArrayList<Class<? extends MessageContent>>();
    private static final List<IContainerItemProvider.MessageProvider> messageTemplates = new CopyOnWriteArrayList<IContainerItemProvider.MessageProvider>();
    private static final List<IPluginModule> extensionPlugins = new CopyOnWriteArrayList<IPluginModule>();
    private static RongIMClient.OnReceiveMessageListener onReceiveMessageListener;

    private String currentUserId;
    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;
    private OnReceiveUnreadCountChangedListener unreadCountListener;
    private Conversation.ConversationType[] unreadCountTypes;
    private int reportedUnreadCount = -1;
    /**
     * Kept for whoever needs runtime permissions; the stand-in's screens ask for none.
     */
    private RequestPermissionsListener requestPermissionsListener;
    private final Map<String, UserInfo> userInfoCache = new HashMap<String, UserInfo>();
    private final Map<String, Group> groupInfoCache = new HashMap<String, Group>();
    private final Map<String, UserStore> stores = new HashMap<String, UserStore>();
    private final List<Runnable> storeListeners = new CopyOnWriteArrayList<Runnable>();
    private int lastMessageId;

    private static class UserStore {
        final Map<String, StoredConversation> conversations = new LinkedHashMap<String, StoredConversation>();
        final Set<String> blacklist = new HashSet<String>();
        final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<String, Conversation.ConversationNotificationStatus>();
        /**
         * Delivered while the user was not connected; handed to the receive listener on connect.
         */
        final List<Message> notYetReceived = new ArrayList<Message>();
    }

    private static class StoredConversation {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<Message>();
        int unread;
        boolean top;
        long lastTime;

        StoredConversation(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
            this.lastTime = System.currentTimeMillis();
        }

        void add(Message message) {
            messages.add(message);
            lastTime = message.getSentTime();
        }
    }

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    // ---------------------------------------------------------------- registration (MyApplication)

    public static void init(Context context) {
        // This stub only keeps the application context, whereas RongIM.init also reads the
        // RongCloud app key from the manifest and starts the IM service.
        appContext = context.getApplicationContext();
    }

    public static void registerMessageType(Class<? extends MessageContent> messageContentClass) {
        if (messageContentClass != null && !messageTypes.contains(messageContentClass)) {
            messageTypes.add(messageContentClass);
        }
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        if (provider != null) {
            messageTemplates.add(provider);
        }
    }

    /**
     * Adds a button to the extension panel under every conversation's input box.
     */
    public static void registerExtensionPlugin(IPluginModule plugin) {
        if (plugin != null) {
            extensionPlugins.add(plugin);
        }
    }

    // ---------------------------------------------------------------- connection

    public static RongIMClient connect(String token, final RongIMClient.ConnectCallback callback) {
        if (token == null || token.trim().length() == 0) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                }
            });
            return RongIMClient.getInstance();
        }
        final String userId = userIdOf(token.trim());
        final List<Message> arrived;
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = userId;
            UserStore store = INSTANCE.storeOf(userId);
            arrived = new ArrayList<Message>(store.notYetReceived);
            store.notYetReceived.clear();
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(userId);
                }
                RongIMClient.OnReceiveMessageListener listener = onReceiveMessageListener;
                if (listener != null) {
                    for (int i = 0; i < arrived.size(); i++) {
                        listener.onReceived(arrived.get(i), arrived.size() - 1 - i);
                    }
                }
            }
        });
        INSTANCE.storeChanged();
        return RongIMClient.getInstance();
    }

    private static String userIdOf(String token) {
        int end = token.indexOf(':');
        return end > 0 ? token.substring(0, end) : token;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        onReceiveMessageListener = listener;
    }

    public void logout() {
        synchronized (this) {
            currentUserId = null;
        }
        storeChanged();
    }

    public RongIMClient getRongIMClient() {
        synchronized (this) {
            return currentUserId == null ? null : RongIMClient.getInstance();
        }
    }

    // ---------------------------------------------------------------- sending

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored in this stub; in RongIM they set the push
        // notification shown to a recipient who is offline.
        final RongIMClient.ErrorCode error = store(message);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (isAttached(error)) {
                    callback.onAttached(message);
                }
                if (error == null) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, error);
                }
            }
        });
    }

    public void sendImageMessage(final Message message, String pushContent, String pushData,
                                 final RongIMClient.SendImageMessageCallback callback) {
        final RongIMClient.ErrorCode error;
        if (message == null || !(message.getContent() instanceof ImageMessage)
                || ((ImageMessage) message.getContent()).getLocalUri() == null) {
            error = RongIMClient.ErrorCode.PARAMETER_ERROR;
        } else {
            error = store(message);
            // Unlike RongIM, which uploads the image to a file server, reports upload progress
            // step by step and sets the uploaded URL as the remote Uri, this stub uploads nothing,
            // reports 100 once, and reuses the local Uri as the remote one.
            if (isAttached(error)) {
                // The store keeps the local file as its copy of the image.
                ImageMessage image = (ImageMessage) message.getContent();
                image.setRemoteUri(image.getLocalUri());
            }
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (isAttached(error)) {
                    callback.onAttached(message);
                }
                if (error == null) {
                    callback.onProgress(message, 100);
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, error);
                }
            }
        });
    }

    private static boolean isAttached(RongIMClient.ErrorCode error) {
        return error == null || error == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST;
    }

    /**
     * Returns null when stored and delivered, REJECTED_BY_BLACKLIST when stored but not delivered,
     * any other code when not stored.
     */
    private RongIMClient.ErrorCode store(Message message) {
        RongIMClient.ErrorCode result = null;
        synchronized (this) {
            if (currentUserId == null) {
                return RongIMClient.ErrorCode.NOT_CONNECTED;
            }
            if (message == null || message.getTargetId() == null || message.getConversationType() == null
                    || message.getContent() == null) {
                return RongIMClient.ErrorCode.PARAMETER_ERROR;
            }
            MessageContent content = message.getContent();
            if (!BUILT_IN_TYPES.contains(content.getClass()) && !messageTypes.contains(content.getClass())) {
                return RongIMClient.ErrorCode.UNREGISTERED_MESSAGE_TYPE;
            }
            long now = System.currentTimeMillis();
            message.setMessageId(++lastMessageId);
            message.setSentTime(now);
            message.setMessageDirection(Message.MessageDirection.SEND);
            conversationOf(storeOf(currentUserId), message.getConversationType(), message.getTargetId(), true).add(message);

            if (message.getConversationType() == Conversation.ConversationType.PRIVATE
                    && !message.getTargetId().equals(currentUserId)) {
                UserStore peer = storeOf(message.getTargetId());
                if (peer.blacklist.contains(currentUserId)) {
                    result = RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST;
                } else {
                    Message received = Message.obtain(currentUserId, Conversation.ConversationType.PRIVATE, content);
                    received.setMessageId(++lastMessageId);
                    received.setSentTime(now);
                    received.setMessageDirection(Message.MessageDirection.RECEIVE);
                    StoredConversation peerConversation = conversationOf(peer, Conversation.ConversationType.PRIVATE, currentUserId, true);
                    peerConversation.add(received);
                    peerConversation.unread++;
                    peer.notYetReceived.add(received);
                    if (messageAttachedUserInfo && currentUserInfo != null) {
                        userInfoCache.put(currentUserId, currentUserInfo);
                    }
                }
            }
        }
        storeChanged();
        return result;
    }

    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title) {
        String packageName = context.getApplicationInfo().packageName;
        Uri uri = Uri.parse("rong://" + packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- user / group info

    public void setCurrentUserInfo(UserInfo userInfo) {
        synchronized (this) {
            currentUserInfo = userInfo;
        }
    }

    public void setMessageAttachedUserInfo(boolean state) {
        synchronized (this) {
            messageAttachedUserInfo = state;
        }
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        synchronized (this) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
        storeChanged();
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null || group.getId() == null) {
            return;
        }
        synchronized (this) {
            groupInfoCache.put(group.getId(), group);
        }
        storeChanged();
    }

    // ---------------------------------------------------------------- conversations

    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback) {
        final List<Conversation> list;
        synchronized (this) {
            if (currentUserId == null) {
                list = null;
            } else {
                List<StoredConversation> stored = new ArrayList<StoredConversation>(storeOf(currentUserId).conversations.values());
                Collections.sort(stored, new Comparator<StoredConversation>() {
                    @Override
                    public int compare(StoredConversation a, StoredConversation b) {
                        if (a.top != b.top) {
                            return a.top ? -1 : 1;
                        }
                        return a.lastTime == b.lastTime ? 0 : (a.lastTime > b.lastTime ? -1 : 1);
                    }
                });
                list = new ArrayList<Conversation>();
                for (StoredConversation conversation : stored) {
                    list.add(snapshot(conversation));
                }
            }
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (list == null) {
                    callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
                } else {
                    callback.onSuccess(list);
                }
            }
        });
    }

    /**
     * Null when nobody is connected or the conversation is not in the store.
     */
    public Conversation getConversation(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            if (currentUserId == null) {
                return null;
            }
            StoredConversation conversation = conversationOf(storeOf(currentUserId), type, targetId, false);
            return conversation == null ? null : snapshot(conversation);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            if (currentUserId == null) {
                return;
            }
            storeOf(currentUserId).conversations.remove(keyOf(type, targetId));
        }
        storeChanged();
    }

    public void clearMessages(Conversation.ConversationType type, String targetId) {
        clearMessages(type, targetId, null);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, final RongIMClient.ResultCallback<Boolean> callback) {
        final boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            if (connected) {
                StoredConversation conversation = conversationOf(storeOf(currentUserId), type, targetId, false);
                if (conversation != null) {
                    conversation.messages.clear();
                    conversation.unread = 0;
                }
            }
        }
        if (connected) {
            storeChanged();
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (connected) {
                    callback.onSuccess(true);
                } else {
                    callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
                }
            }
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        boolean changed = false;
        synchronized (this) {
            if (currentUserId != null) {
                StoredConversation conversation = conversationOf(storeOf(currentUserId), type, targetId, false);
                if (conversation != null && conversation.unread > 0) {
                    conversation.unread = 0;
                    changed = true;
                }
            }
        }
        if (changed) {
            storeChanged();
        }
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     final RongIMClient.ResultCallback<Boolean> callback) {
        final boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            if (connected) {
                conversationOf(storeOf(currentUserId), type, targetId, true).top = isTop;
            }
        }
        if (connected) {
            storeChanged();
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (connected) {
                    callback.onSuccess(true);
                } else {
                    callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
                }
            }
        });
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  final Conversation.ConversationNotificationStatus status,
                                                  final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        final boolean connected;
        synchronized (this) {
            connected = currentUserId != null && status != null;
            if (connected) {
                storeOf(currentUserId).notificationStatus.put(keyOf(type, targetId), status);
            }
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (connected) {
                    callback.onSuccess(status);
                } else {
                    callback.onError(status == null ? RongIMClient.ErrorCode.PARAMETER_ERROR : RongIMClient.ErrorCode.NOT_CONNECTED);
                }
            }
        });
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        final Conversation.ConversationNotificationStatus status;
        synchronized (this) {
            if (currentUserId == null) {
                status = null;
            } else {
                Conversation.ConversationNotificationStatus stored = storeOf(currentUserId).notificationStatus.get(keyOf(type, targetId));
                status = stored == null ? Conversation.ConversationNotificationStatus.NOTIFY : stored;
            }
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (status == null) {
                    callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
                } else {
                    callback.onSuccess(status);
                }
            }
        });
    }

    // ---------------------------------------------------------------- blacklist

    public void addToBlacklist(String userId, RongIMClient.OperationCallback callback) {
        changeBlacklist(userId, true, callback);
    }

    public void removeFromBlacklist(String userId, RongIMClient.OperationCallback callback) {
        changeBlacklist(userId, false, callback);
    }

    private void changeBlacklist(String userId, boolean add, final RongIMClient.OperationCallback callback) {
        final RongIMClient.ErrorCode error;
        synchronized (this) {
            if (currentUserId == null) {
                error = RongIMClient.ErrorCode.NOT_CONNECTED;
            } else if (userId == null || userId.length() == 0) {
                error = RongIMClient.ErrorCode.PARAMETER_ERROR;
            } else {
                error = null;
                if (add) {
                    storeOf(currentUserId).blacklist.add(userId);
                } else {
                    storeOf(currentUserId).blacklist.remove(userId);
                }
            }
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    // ---------------------------------------------------------------- listeners

    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener,
                                                       Conversation.ConversationType... conversationTypes) {
        synchronized (this) {
            unreadCountListener = listener;
            unreadCountTypes = conversationTypes;
            reportedUnreadCount = -1;
        }
        reportUnreadCount();
    }

    public void setRequestPermissionListener(RequestPermissionsListener listener) {
        requestPermissionsListener = listener;
    }

    // ---------------------------------------------------------------- used by the stand-in's screens

    /**
     * The stored messages of one conversation of the connected user, oldest first (empty when
     * nobody is connected). Read by ConversationFragment.
     */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            if (currentUserId == null) {
                return new ArrayList<Message>();
            }
            StoredConversation conversation = conversationOf(storeOf(currentUserId), type, targetId, false);
            return conversation == null ? new ArrayList<Message>() : new ArrayList<Message>(conversation.messages);
        }
    }

    /**
     * Run on the main thread after every change of the store or the info caches.
     */
    public void addStoreListener(Runnable listener) {
        if (listener != null && !storeListeners.contains(listener)) {
            storeListeners.add(listener);
        }
    }

    public void removeStoreListener(Runnable listener) {
        storeListeners.remove(listener);
    }

    public static List<IPluginModule> getExtensionPlugins() {
        return new ArrayList<IPluginModule>(extensionPlugins);
    }

    /**
     * The registered template whose ProviderTag names this content class, or null.
     */
    public static IContainerItemProvider.MessageProvider findMessageTemplate(Class<?> contentClass) {
        for (IContainerItemProvider.MessageProvider template : messageTemplates) {
            ProviderTag tag = template.getClass().getAnnotation(ProviderTag.class);
            if (tag != null && tag.messageContent() == contentClass) {
                return template;
            }
        }
        return null;
    }

    /**
     * One line for a message body: its template's summary, else the text or a bracketed kind.
     */
    @SuppressWarnings("unchecked")
    public static CharSequence summaryOf(MessageContent content) {
        if (content == null) {
            return "";
        }
        IContainerItemProvider.MessageProvider template = findMessageTemplate(content.getClass());
        if (template != null) {
            Spannable summary = template.getContentSummary(content);
            if (summary != null) {
                return summary;
            }
        }
        if (content instanceof TextMessage) {
            String text = ((TextMessage) content).getContent();
            return text == null ? "" : text;
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        } else if (content instanceof VoiceMessage) {
            return "[语音]";
        } else if (content instanceof FileMessage) {
            return "[文件]" + ((FileMessage) content).getName();
        }
        return "[消息]";
    }

    // ---------------------------------------------------------------- internals

    private UserStore storeOf(String userId) {
        UserStore store = stores.get(userId);
        if (store == null) {
            store = new UserStore();
            stores.put(userId, store);
        }
        return store;
    }

    private static String keyOf(Conversation.ConversationType type, String targetId) {
        return (type == null ? "" : type.name()) + ":" + targetId;
    }

    private StoredConversation conversationOf(UserStore store, Conversation.ConversationType type, String targetId, boolean create) {
        String key = keyOf(type, targetId);
        StoredConversation conversation = store.conversations.get(key);
        if (conversation == null && create) {
            conversation = new StoredConversation(type, targetId);
            store.conversations.put(key, conversation);
        }
        return conversation;
    }

    private Conversation snapshot(StoredConversation conversation) {
        String title = null;
        Uri portrait = null;
        if (conversation.type == Conversation.ConversationType.GROUP) {
            Group group = groupInfoCache.get(conversation.targetId);
            if (group != null) {
                title = group.getName();
                portrait = group.getPortraitUri();
            }
        } else {
            UserInfo userInfo = userInfoCache.get(conversation.targetId);
            if (userInfo != null) {
                title = userInfo.getName();
                portrait = userInfo.getPortraitUri();
            }
        }
        Message latest = conversation.messages.isEmpty() ? null : conversation.messages.get(conversation.messages.size() - 1);
        return new Conversation(conversation.type, conversation.targetId, title == null ? conversation.targetId : title,
                portrait == null ? null : portrait.toString(), conversation.top, conversation.unread, latest);
    }

    private void storeChanged() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (Runnable listener : storeListeners) {
                    listener.run();
                }
            }
        });
        reportUnreadCount();
    }

    private void reportUnreadCount() {
        final OnReceiveUnreadCountChangedListener listener;
        final int count;
        synchronized (this) {
            listener = unreadCountListener;
            if (listener == null) {
                return;
            }
            int total = 0;
            if (currentUserId != null) {
                List<Conversation.ConversationType> types = unreadCountTypes == null || unreadCountTypes.length == 0
                        ? null : Arrays.asList(unreadCountTypes);
                for (StoredConversation conversation : storeOf(currentUserId).conversations.values()) {
                    if (types == null || types.contains(conversation.type)) {
                        total += conversation.unread;
                    }
                }
            }
            if (total == reportedUnreadCount) {
                return;
            }
            reportedUnreadCount = total;
            count = total;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                listener.onMessageIncreased(count);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
