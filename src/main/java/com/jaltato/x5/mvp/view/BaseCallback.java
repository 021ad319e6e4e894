/*
 * Every other callback interface here extends this one, so each screen also handles onSuccess and
 * an onError that receives a Throwable.
 */
package com.jaltato.x5.mvp.view;

import com.jaltato.x5.data.BaseResultData;

/**
 * Base of the screen callbacks. onSuccess receives a result whose error is not blank; the
 * successful results arrive through each callback's own methods.
 */
public interface BaseCallback {
    void onSuccess(BaseResultData data);

    void onError(Throwable e);
}
