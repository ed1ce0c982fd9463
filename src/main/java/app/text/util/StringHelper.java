/*
 * Static helpers that mostly build strings with StringBuilder, plus a few that pass values to j's
 * methods, read a binder interface from a Parcel, or describe a RecyclerView or parser position.
 */
package app.text.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import d.d.b.a.b.j.j;
import d.d.b.a.e.a.k02;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    /**
     * Linear map: (3 - 1) * 2 + 10 gives 14 for value 3, fromMid 1, toMid 2, targetMid 10.
     */
    public static float scaleAndOffset(float value, float fromMid, float toMid, float targetMid) {
        return (value - fromMid) * toMid + targetMid;
    }

    public static int sumLength(String str, int i) {
        // String.valueOf turns a null str into "null", so sumLength(null, 2) returns 6.
        return String.valueOf(str).length() + i;
    }

    /**
     * capacity only sizes the first buffer; longer results grow the builder, so it never
     * truncates.
     */
    public static StringBuilder joinToBuilder(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static void putChecked(final String name, final String category, final k02 value, final String fieldName, final LinkedHashMap map, final String key, final k02 entry) {
        j.j1(name, category);
        j.j1(value, fieldName);
        // The map changes only after both j.j1 calls return.
        map.put(key, entry);
    }

    public static RemoteException newRemoteException(final String message, final Throwable throwable) {
        // message and throwable go only to j.Q2; the returned exception carries neither.
        j.Q2(message, throwable);
        return new RemoteException();
    }

    public static d.d.b.a.c.a_2 readInterface(final Parcel parcel) {
        d.d.b.a.c.a_2 result = d.d.b.a.c.a_2.a_3.K1(parcel.readStrongBinder());
        // The parcel is recycled after reading, so the caller must not use it again.
        parcel.recycle();
        return result;
    }

    public static String formatIntPair(int capacity, String a, int b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String formatMixed(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String concatStrings(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String describeView(RecyclerView view, StringBuilder sb) {
        sb.append(view.exceptionLabel());
        return sb.toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }
}
