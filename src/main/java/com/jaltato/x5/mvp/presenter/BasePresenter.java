/*
 * Holds the view presenters call back; detachView clears it so later replies are dropped.
 */
package com.jaltato.x5.mvp.presenter;

public abstract class BasePresenter<T extends  BaseView> {

    protected T view;

    public void detachView() {
        if (view != null) {
            view = null;
        }
    }
}
