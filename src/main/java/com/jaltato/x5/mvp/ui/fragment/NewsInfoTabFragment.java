/*
 * Shows one tab of a paged news list with pull-to-refresh. newInstance stores a tab number, and
 * onCreate maps it to category and newsType. The first load runs in onActivityCreated if the tab
 * is already visible, otherwise in setUserVisibleHint once the view exists. onLoadMore raises page
 * before requesting, and the failure callbacks lower it again. onPagerLoaded replaces or extends
 * newsList, and item taps open the news detail screen.
 */
package com.jaltato.x5.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jaltato.x5.R;
import com.jaltato.x5.adapter.NewsInformationAdapter;
import com.jaltato.x5.bean.NewPagerBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.NewPagerData;
import com.jaltato.x5.mvp.presenter2.NewPagerPresenter;
import com.jaltato.x5.mvp.ui.BaseFragment;
import com.jaltato.x5.mvp.ui.NewsDetailActivity;
import com.jaltato.x5.mvp.view.NewPagerCallback;
import com.jaltato.x5.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class NewsInfoTabFragment extends BaseFragment<NewPagerPresenter> implements NewsInformationAdapter.NewsItemClickListener, NewPagerCallback,XRecyclerView.LoadingListener {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Tab index handed to the adapter on every load.
     */
    private  int category = 0;
    /**
     * 1-based page number. onRefresh resets it to 1.
     */
    private int page = 1;
    private int pageSize = 15;
    private List<NewPagerBean> newsList;
    private NewsInformationAdapter newsAdapter;
    /**
     * Latest hint from setUserVisibleHint, read by onActivityCreated.
     */
    private boolean visibleToUser;
    /**
     * Sent with every request. setCategory changes it for tabs 1 to 3.
     */
    private  String newsType = "109101";

    /**
     * Tab numbers 1, 2 and 3 map to categories 0, 1 and 2 in setCategory; any other number keeps
     * category 0 and "109101".
     */
    public static NewsInfoTabFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);
        NewsInfoTabFragment fragment = new NewsInfoTabFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private void setCategory(int page){
        switch (page) {
            case 1:
                category = 0;
                newsType = "109101";
                break;
            case 2:
                category = 1;
                newsType = "109102";
                break;
            case 3:
                category = 2;
                newsType = "109103";
                break;
        }
    }

    /**
     * Requests the page sorted by "newsPublishdt". The progress indicator is shown for page 1
     * only.
     */
    private void loadPage() {
        if(page == 1) showProgress();
        presenter.loadPager(String.valueOf(pageSize),String.valueOf(page),newsType,"Y","false", "newsPublishdt");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news_info;
    }

    /**
     * The id goes to the detail screen as a long under "news_id".
     */
    @Override
    public void onItemClick(long newsIid) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("news_id",newsIid);
        startActivity(intent);
    }

    @Override
    protected void initView(View root) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPullRefreshEnabled(true);//显示下拉刷新的View
        recyclerView.setLoadingMoreEnabled(true);//显示上拉加载更多的View
        recyclerView.setLoadingListener(this);//设置下拉和上拉事件监听
        newsAdapter = new NewsInformationAdapter(context,this);
        recyclerView.setAdapter(newsAdapter);
    }

    /**
     * Treated as a failed load: page steps back (a failed page 3 leaves page 2), the result error
     * is shown, and the list is emptied.
     */
    @Override
    public void onSuccess(BaseResultData data) {
        if(page > 1) page--;
        dismissProgress();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        showResultError(data);
        newsList = null;
        newsAdapter.setNews(newsList);
        newsAdapter.notifyDataSetChanged();
    }
    /**
     * Reloads from page 1 once the login result has been handled.
     */
    @Override
    public void onLogin(LoginData data) {
        super.onLogin(data);
        onRefresh();
    }

    /**
     * When totalPage is at most page, for example 2 after page 2, load-more is turned off and the
     * footer is shown. onRefresh turns both back.
     */
    @Override
    public void onPagerLoaded(NewPagerData data) {
        dismissProgress();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (data != null){
            if(data.getData()!=null ){
                // A null data list changes nothing. After a failed load the list starts again.
                if(page==1 || newsList == null){
                    newsList = data.getData();
                }else{
                    newsList.addAll(data.getData());
                }
            }
            //没有更多数据了
            if (data.getTotalPage() <= page) {
                recyclerView.setLoadingMoreEnabled(false);//没有更多的数据了，直接隐藏footerview
                newsAdapter.setShowFooter(true);//设置显示
            }
        }
        newsAdapter.setTabIndex(category);
        newsAdapter.setNews(newsList);
        newsAdapter.notifyDataSetChanged();
    }

    /**
     * A null message becomes "请求失败". Unlike onSuccess and onError, the list that is shown is kept.
     */
    @Override
    public void onStatus(String message) {
        if(page > 1) page--;
        dismissProgress();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        ToastUtils.show(context,message==null?"请求失败":message);
    }

    @Override
    public void onError(Throwable e) {
        // Any error empties the list that is shown; a failed next page is asked again by the next load-more.
        if(page > 1) page--;
        newsList = null;
        dismissProgress();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        handleError(e);
        newsAdapter.setNews(newsList);
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        presenter = new NewPagerPresenter(getActivity(),this);
    }
    /**
     * 此处不设置任何监听
     */
    @Override
    protected void initListener() {}

    @Override
    protected boolean needObserver() {
        return true;
    }

    /**
     * 数据更新
     */
    @Override
    public void onDataUpdated() {
        super.onDataUpdated();
        onRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (visibleToUser) {
            loadPage();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mPage = getArguments().getInt("ARG_PAGE");
        setCategory(mPage);
        Log.i("NewsInfoTab","mPage:"+mPage);
    }
    /**
     * Set once the view is inflated; setUserVisibleHint refreshes only after that.
     */
    private boolean viewCreated = false;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewCreated = true;
        return view;
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request and rolled back if the request fails.
        page = page + 1;
        loadPage();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage();
        recyclerView.setLoadingMoreEnabled(true);//显示上拉加载更多的View
        newsAdapter.setShowFooter(false);
        newsAdapter.notifyDataSetChanged();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Reloads from page 1 only once the view exists. Earlier visibility is handled in onActivityCreated.
        if(visibleToUser && viewCreated) {
            onRefresh();
        }
    }
}
