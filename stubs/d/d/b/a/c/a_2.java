// Stand-in for a shrunk binder interface of the ad library's internals, which no registry serves
// under this name. a_3.K1 turns a binder into an a_2.
package d.d.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {

    String DESCRIPTOR = "d.d.b.a.c.a_2";

    abstract class a_3 {

        public static a_2 K1(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return new a_2() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
