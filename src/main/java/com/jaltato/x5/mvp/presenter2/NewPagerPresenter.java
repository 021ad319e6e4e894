/*
 * Loads a page from the model's loadNewsList for NewPagerCallback, using a NewsListPresenter model
 * built with this presenter. The reply comes back through showPager or onError. Data with blank
 * getError goes to onPagerLoaded, data with error text goes to the view's onSuccess, and null goes
 * to onStatus(null).
 */
package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.NewPagerData;
import com.jaltato.x5.mvp.presenter.NewsListPresenter;
import com.jaltato.x5.mvp.presenter.BaseView.NewsPagerView;
import com.jaltato.x5.mvp.view.NewPagerCallback;
import com.jaltato.x5.utils.StringUtils;

public class NewPagerPresenter extends BasePresenter<NewPagerCallback,NewsListPresenter> implements NewsPagerView {
    /**
     * Takes context first and callback second, the reverse of most presenters here, yet the call
     * to super still passes callback first.
     */
    public NewPagerPresenter(Context context, NewPagerCallback callback) {
        super(callback,context);
        model = new NewsListPresenter(this);
    }

    /**
     * Empty, so onSuccess replies from the model are ignored.
     */
    @Override
    public void onSuccess(BaseResultData result) {

    }

    @Override
    public void showPager(NewPagerData newPagerData) {
        if (newPagerData != null) {
            if (StringUtils.isBlank(newPagerData.getError())) {
                view.onPagerLoaded(newPagerData);
            } else {
                view.onSuccess(newPagerData);
            }
        } else {
            // Null page data is reported through onStatus rather than onMessage.
            view.onStatus(null);
        }
    }

    /**
     * Arguments are passed to loadNewsList by position. Keep the same order when changing either
     * signature.
     */
    public void loadPager(String pageSize,String pageIndex,String categoryId,String published,String desc,String orderBy) {
        replaceSubscription(model.loadNewsList(pageSize,pageIndex,categoryId,published,desc,orderBy));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }
}
