// Stand-in for PictureSelector (io.github.lucksiege:pictureselector is not served by the registry): the system picker stands in for its gallery; only the members this app calls.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
