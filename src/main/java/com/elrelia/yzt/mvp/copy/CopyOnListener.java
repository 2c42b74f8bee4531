/*
 * Callback pair through which CopyModel hands a login result to its listener, here CopyPresenter.
 */
package com.elrelia.yzt.mvp.copy;

import java.util.List;

public interface CopyOnListener {
    void onSucceed(List<String> data);

    void onFail(String message);
}
