/* Stand-in for RongCloud IMLib's Message (not served by Maven Central): one message of a
 * conversation (target id + conversation type + content). RongIM stamps id, sender, time and
 * direction when it stores it. Parcelable, so it can be handed between screens in an Intent. */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike RongCloud's Message, which also holds and parcels the sender user id, object name, sent
 * and received status and extra, this stub keeps only the target id, conversation type, direction,
 * sent time, message id and content.
 */
public class Message implements Parcelable {

    public enum MessageDirection {
        SEND, RECEIVE
    }

    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private long sentTime;
    private int messageId;

    public static Message obtain(String targetId, Conversation.ConversationType conversationType, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = conversationType;
        message.content = content;
        return message;
    }

    private Message() {
    }

    public MessageContent getContent() {
        return content;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetId);
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(messageDirection == null ? null : messageDirection.name());
        dest.writeLong(sentTime);
        dest.writeInt(messageId);
        dest.writeParcelable(content, flags);
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            Message message = new Message();
            message.targetId = source.readString();
            String type = source.readString();
            message.conversationType = type == null ? null : Conversation.ConversationType.valueOf(type);
            String direction = source.readString();
            message.messageDirection = direction == null ? null : MessageDirection.valueOf(direction);
            message.sentTime = source.readLong();
            message.messageId = source.readInt();
            message.content = source.readParcelable(Message.class.getClassLoader());
            return message;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
