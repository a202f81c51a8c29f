package com.example.admin.flycenterpro.view.rongcloudview;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * 名称:好友请求. A friend-request notice in a chat. FriendReuqstView shows it with a fixed text, so
 * the message carries no fields: it encodes as an empty JSON object and ignores what it decodes.
 */
@MessageTag(value = "app:friendrequest", flag = 3)
public class FriendRequstMessage extends MessageContent {

    public FriendRequstMessage(byte[] data) {
    }

    @Override
    public byte[] encode() {
        try {
            return "{}".getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public FriendRequstMessage(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<FriendRequstMessage> CREATOR = new Parcelable.Creator<FriendRequstMessage>() {

        @Override
        public FriendRequstMessage createFromParcel(Parcel source) {
            return new FriendRequstMessage(source);
        }

        @Override
        public FriendRequstMessage[] newArray(int size) {
            return new FriendRequstMessage[size];
        }
    };
}
