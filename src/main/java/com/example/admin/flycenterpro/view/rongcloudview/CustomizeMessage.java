package com.example.admin.flycenterpro.view.rongcloudview;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名称:视频消息. A video sent in a chat: the payload is UTF-8 JSON with the video path under
 * "content" and its poster image under "extra", as ChatConversationActivity builds it.
 */
@MessageTag(value = "app:video", flag = 3)
public class CustomizeMessage extends MessageContent {
    /**
     * Either may be null when the payload lacks its key.
     */
    private String videoUrl;//视频地址
    private String videoPicPath;//视频封面地址

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoPicPath() {
        return videoPicPath;
    }

    /**
     * Decodes a UTF-8 JSON payload. Absent keys leave their field null, and malformed JSON is
     * logged and leaves both fields null.
     */
    public CustomizeMessage(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");//按UTF-8解码
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(str);
            // These key names must stay identical to the ones written in encode().
            if (jsonObj.has("content")) {
                this.videoUrl = jsonObj.optString("content");
            }
            if (jsonObj.has("extra")) {
                this.videoPicPath = jsonObj.optString("extra");
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    /**
     * Encodes the message as the same JSON it is decoded from; null fields are left out.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", videoUrl);
            jsonObj.put("extra", videoPicPath);
        } catch (JSONException e) {

        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: videoUrl, videoPicPath.
     */
    public CustomizeMessage(Parcel in) {
        this.videoUrl = ParcelUtils.readFromParcel(in);
        this.videoPicPath = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.videoUrl);
        ParcelUtils.writeToParcel(dest, this.videoPicPath);
    }

    public static final Parcelable.Creator<CustomizeMessage> CREATOR = new Parcelable.Creator<CustomizeMessage>() {

        @Override
        public CustomizeMessage createFromParcel(Parcel source) {
            return new CustomizeMessage(source);
        }

        @Override
        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }
    };
}
