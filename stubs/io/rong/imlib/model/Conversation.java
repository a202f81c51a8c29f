/* Stand-in for RongCloud IMLib's Conversation (not served by Maven Central): a snapshot of one
 * conversation (type + target id) of RongIM's in-memory store, with its title and portrait taken
 * from RongIM's user/group info caches. Also the conversation type and notification status enums. */
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {

    /**
     * getName() is the lower-case constant name, e.g. "private"; it is the last path segment of
     * the conversation URI that RongIM.startConversation opens.
     */
    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM;

        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private String portraitUrl;
    private boolean top;
    private int unreadMessageCount;
    private Message latestMessage;

    /**
     * Made by RongIM when it reads its store.
     */
    public Conversation(ConversationType conversationType, String targetId, String conversationTitle,
                        String portraitUrl, boolean top, int unreadMessageCount, Message latestMessage) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
        this.portraitUrl = portraitUrl;
        this.top = top;
        this.unreadMessageCount = unreadMessageCount;
        this.latestMessage = latestMessage;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public boolean isTop() {
        return top;
    }

    /**
     * Read by the stand-in's ConversationListAdapter.
     */
    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /**
     * Null when the conversation holds no message. Read by the stand-in's ConversationListAdapter.
     */
    public Message getLatestMessage() {
        return latestMessage;
    }
}
