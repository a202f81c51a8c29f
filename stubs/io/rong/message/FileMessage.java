/* Stand-in for RongCloud IMLib's FileMessage (not served by Maven Central): a file message body
 * (file name and URI). Nothing in the app sends files; the type is read back when a message is
 * forwarded. */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "rc:file", flag = 3)
public class FileMessage extends MessageContent {
    /**
     * RongCloud's FileMessage also keeps the file size, type and local path and is built with
     * obtain(Uri); this stub holds only the name and URI and can be made only from a Parcel.
     */
    private String name;
    private Uri fileUri;

    private FileMessage(Parcel source) {
        name = source.readString();
        String value = source.readString();
        fileUri = value == null ? null : Uri.parse(value);
    }

    public String getName() {
        return name;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("name", name);
            if (fileUri != null) {
                jsonObj.put("fileUrl", fileUri.toString());
            }
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException e) {
            return null;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(fileUri == null ? null : fileUri.toString());
    }

    public static final Parcelable.Creator<FileMessage> CREATOR = new Parcelable.Creator<FileMessage>() {
        @Override
        public FileMessage createFromParcel(Parcel source) {
            return new FileMessage(source);
        }

        @Override
        public FileMessage[] newArray(int size) {
            return new FileMessage[size];
        }
    };
}
