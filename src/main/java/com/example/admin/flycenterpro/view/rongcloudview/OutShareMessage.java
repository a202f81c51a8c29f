/*
 * Message content for a shared link, carrying a title, text, image path, link URL, item id and
 * module name. It travels over the network as UTF-8 JSON, built by encode and read back by the
 * byte[] constructor. Between processes it goes through a Parcel, written by writeToParcel and
 * read by the Parcel constructor via CREATOR. Both routes carry the same six fields, so JSON keys
 * and Parcel order must stay paired between writer and reader.
 */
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
 * 名称:外部分享链接
 */
@MessageTag(value = "app:link", flag = 3)
public class OutShareMessage extends MessageContent {
    private String title;//链接标题
    private String content;//链接内容
    private String picPath;//链接图片路径
    private String shareUrl;//链接地址
    /**
     * Item id kept as a string; OutShareView parses it to an int for most modules.
     */
    private String xxId;//信息id
    /**
     * Module name that OutShareView matches to choose which screen a click opens.
     */
    private String shareModel;//分享模块

    /**
     * Returns the same creator object held in CREATOR.
     */
    public static Parcelable.Creator<OutShareMessage> getCREATOR() {
        return CREATOR;
    }

    public String getXxId() {
        return xxId;
    }

    public void setXxId(String xxId) {
        this.xxId = xxId;
    }

    public String getShareModel() {
        return shareModel;
    }

    public void setShareModel(String shareModel) {
        this.shareModel = shareModel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Any key absent from the payload leaves its field null, and a payload that is not valid JSON
     * is logged and leaves every field null.
     */
    public OutShareMessage(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");//按UTF-8解码
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(str);
            // optString returns the string form of the value, so a numeric id such as 12 is stored
            // as "12".
            if (jsonObj.has("link_title")) {
                this.setTitle(jsonObj.optString("link_title"));
            }
            if (jsonObj.has("link_content")) {
                this.setContent(jsonObj.optString("link_content"));
            }
            if (jsonObj.has("link_img")) {
                this.setPicPath(jsonObj.optString("link_img"));
            }
            if (jsonObj.has("link_url")) {
                this.setShareUrl(jsonObj.optString("link_url"));
            }
            if (jsonObj.has("link_xxID")) {
                this.setXxId(jsonObj.optString("link_xxID"));
            }
            if (jsonObj.has("link_ShareModule")) {
                this.setShareModel(jsonObj.optString("link_ShareModule"));
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }

    }

    /***
     * 　　消息类中的一个方法
     *
     * @return 对消息内容进行编码的 byte 数组
     */
    @Override
    public byte[] encode() {
        // JSONObject.put with a null value removes the key, so null fields are left out of the
        // payload and decode back to null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("link_title", getTitle());
            jsonObj.put("link_content", getContent());
            jsonObj.put("link_img", getPicPath());
            jsonObj.put("link_url", getShareUrl());
            jsonObj.put("link_xxID", getXxId());
            jsonObj.put("link_ShareModule", getShareModel());
        } catch (JSONException e) {

        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if the UTF-8 conversion throws.
        return null;
    }

    /**
     * 　　从 Parcel 中读取消息类的属性，标准实现
     *
     * @param in 读取的 Parcel
     */
    public OutShareMessage(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; reordering either side
        // would shift values into the wrong fields.
        this.setTitle(ParcelUtils.readFromParcel(in));
        this.setContent(ParcelUtils.readFromParcel(in));
        this.setPicPath(ParcelUtils.readFromParcel(in));
        this.setShareUrl(ParcelUtils.readFromParcel(in));
        this.setXxId(ParcelUtils.readFromParcel(in));
        this.setShareModel(ParcelUtils.readFromParcel(in));
    }

    @Override
    public int describeContents() {
        // No file descriptors are flattened into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getTitle());
        ParcelUtils.writeToParcel(dest, this.getContent());
        ParcelUtils.writeToParcel(dest, this.getPicPath());
        ParcelUtils.writeToParcel(dest, this.getShareUrl());
        ParcelUtils.writeToParcel(dest, this.getXxId());
        ParcelUtils.writeToParcel(dest, this.getShareModel());
    }

    /**
     * 　　创建一个类型为T，长度为size的数组，仅一句话，即return new T[size]，
     * 　　作用是提供给外部类反序列化本类数组使用。
     * 　　在OutShareMessage 中通过 newArray()返回一个OutShareMessage[size]对象
     */
    public static final Parcelable.Creator<OutShareMessage> CREATOR = new Parcelable.Creator<OutShareMessage>() {

        @Override
        public OutShareMessage createFromParcel(Parcel source) {
            // Rebuilds the message through the Parcel constructor, which expects the six-field
            // order above.
            return new OutShareMessage(source);
        }

        @Override
        public OutShareMessage[] newArray(int size) {
            return new OutShareMessage[size];
        }
    };
}
