package com.jaltato.x5.mvp.presenter2;

import android.content.Context;

import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.NewPagerData;
import com.jaltato.x5.mvp.presenter.NewsListPresenter;
import com.jaltato.x5.mvp.presenter.BaseView.NewsPagerView;
import com.jaltato.x5.mvp.view.NewPagerCallback;
import com.jaltato.x5.utils.StringUtils;

/**
 * Passes NewsListPresenter page results to NewPagerCallback.
 */
public class NewPagerPresenter extends BasePresenter<NewPagerCallback,NewsListPresenter> implements NewsPagerView {
    public NewPagerPresenter(Context context, NewPagerCallback callback) {
        super(callback,context);
        model = new NewsListPresenter(this);
    }

    /**
     * Left empty. Only showPager forwards data to the view.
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
            // A null page is reported through onStatus here, not onMessage.
            view.onStatus(null);
        }
    }

    /**
     * Arguments are passed to loadSuitCases by position. Keep the same order when changing either
     * signature.
     */
    public void loadPager(String auth,String userName,String pageNum,String eirCode,String portCode,String pageIndex) {
        replaceSubscription(model.loadSuitCases(auth,userName,pageNum,eirCode,portCode,pageIndex));
    }

    @Override
    public void onError(Throwable e) {
        view.onError(e);
    }
}
