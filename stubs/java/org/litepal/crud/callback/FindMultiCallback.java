// Stand-in for LitePal 3.x (org.litepal.crud.callback.FindMultiCallback): the rows of a findAsync,
// delivered on the main thread.
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback<T> {

    void onFinish(List<T> list);
}
