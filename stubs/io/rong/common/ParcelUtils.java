/* Stand-in for RongCloud's ParcelUtils (not served by Maven Central): writes and reads one
 * (possibly null) String field of a message body to/from a Parcel, in call order. */
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }
}
