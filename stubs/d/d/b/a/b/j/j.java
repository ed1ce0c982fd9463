// Stand-in for a shrunk class of the ad library's internals, which no registry serves under this
// name: j1 is a not-null check, Q2 logs a message with its throwable.
package d.d.b.a.b.j;

import android.util.Log;

public class j {

    public static <T> T j1(T value, String fieldName) {
        if (value == null) {
            throw new NullPointerException(fieldName + " must not be null");
        }
        return value;
    }

    public static void Q2(String message, Throwable throwable) {
        Log.e("j", message, throwable);
    }
}
