// Stand-in for the shrunk support-library Loader (d.o.b.b_2, androidx.loader.content.Loader in the
// original build): a loader bound to an application context.
package d.o.b;

import android.content.Context;

public class b_2<D> {
    private final Context context;

    public b_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
