// Stand-in for the shrunk support-library LoaderManager (d.o.a.a, androidx.loader.app.LoaderManager
// in the original build): only its loader callbacks interface.
package d.o.a;

import android.os.Bundle;

import d.o.b.b_2;

public abstract class a {
    public interface a_2<D> {
        b_2<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(b_2<D> loader, D data);

        void onLoaderReset(b_2<D> loader);
    }
}
