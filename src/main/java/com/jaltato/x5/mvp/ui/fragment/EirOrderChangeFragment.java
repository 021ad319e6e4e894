/*
 * Lists change orders for one status tab in a pull-to-refresh XRecyclerView, ten per page,
 * filtered by the status chosen from the "type" argument and by the search box text. onRefresh and
 * onLoadMore set pageIndex and pageLoaded, and requestList then asks the presenter. The presenter
 * answers through showOrderChange, onStatus, onError or onSuccess, and each answer stops the
 * refresh and load-more indicators. Submitting or closing an order goes through a confirm dialog
 * to the presenter. Its success callbacks reload from page 1, as do the search controls and a
 * 0x101 result from the detail or upload screens.
 */
package com.jaltato.x5.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.adapter.EirOrderChangeAdapter;
import com.jaltato.x5.bean.EirOrderChangeBean;
import com.jaltato.x5.bean.ShowInfoBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.EirOrderChangeData;
import com.jaltato.x5.mvp.presenter2.EirOrderChangePresenter;
import com.jaltato.x5.mvp.ui.BaseFragment;
import com.jaltato.x5.mvp.ui.EirChangeApplyPicActivity;
import com.jaltato.x5.mvp.ui.EirChangeDetailActivity;
import com.jaltato.x5.mvp.view.EirOrderChangeCallback;
import com.jaltato.x5.utils.DialogHelper;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.widget.AllCapsTransformation;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class EirOrderChangeFragment extends BaseFragment<EirOrderChangePresenter> implements
        EirOrderChangeAdapter.OrderActionListener,
        EirOrderChangeCallback, XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.eirSearchView)
    EditText eirSearchView;
    @BindView(R.id.clean_img)
    ImageView cleanImag;
    @BindView(R.id.searchOK)
    TextView searchOK;

    private EirOrderChangeAdapter adapter;
    /**
     * Null after a refresh until page 1 arrives; page 1 replaces it and later pages are appended
     * to it.
     */
    private List<EirOrderChangeBean> orderList = null;
    private int pageSize = 10;
    /**
     * Counts from 1 once a refresh has run: onRefresh sets 1 and each load-more after a shown page
     * adds one.
     */
    private int pageIndex = 0;
    /**
     * False from the request of page pageIndex until that page is shown, so a load-more after a
     * failed one asks for the same page again.
     */
    private boolean pageLoaded = true;
    /**
     * Sent with every request and handed to the adapter in initView; onCreate replaces it from the
     * "type" argument before the view is built.
     */
    private String statusFilter = "InputAndApplied";

    private void setupSearch() {
        eirSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box holds non-blank text, so three spaces
                // still hide it.
                cleanImag.setVisibility(StringUtils.isNotBlank(s.toString()) ?
                        View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        eirSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key hides the keyboard and reloads from page 1 with the
                // current text. Returning true consumes the action; other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    initListener();
                    return true;
                }

                return false;
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks to hide the keyboard only while the input method is active, using the search box's
        // window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(eirSearchView.getWindowToken(), 0);

        }
    }

    private void requestList() {
        // AllCapsTransformation changes only how the text is displayed, so the query is
        // upper-cased here to match what the user sees, and trimmed. Size and index are sent as
        // strings.
        presenter.loadOrderChanges(String.valueOf(
                pageSize),
                String.valueOf(pageIndex),
                statusFilter,
                eirSearchView.getText().toString().toUpperCase().trim());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_recyclerview_order;
    }

    @Override
    public void onActionSelected(final long id, final int action) {
        // Action 1 prompts to submit and any other value prompts to close. On confirm, 1 submits
        // and 2 cancels the change, and other values send nothing. Progress stays up until a
        // result or error callback dismisses it.
        DialogHelper.showCommDialog(getActivity(), action == 1
                        ? "是否提交申请？" : "是否关闭申请？",
                "是", "否", true, new DialogHelper.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (action == 1) {
                            showProgress();
                            presenter.submitChange(String.valueOf(id));
                        } else if (action == 2) {
                            showProgress();
                            presenter.cancelChange(String.valueOf(id));
                        }
                    }

                    @Override
                    public void onInput(String... text) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onDetailsClicked(long edaId, boolean needUpload) {
        // Sent with request code 0x101; onActivityResult reloads only when this screen also
        // returns result code 0x101.
        Intent intent = new Intent(getActivity(), EirChangeDetailActivity.class);
        intent.putExtra("edaId", edaId);
        intent.putExtra("apply_ing", needUpload);
        startActivityForResult(intent, 0x101);
    }

    @Override
    protected void initView(View view) {
        eirSearchView.setHint(R.string.search_tip_1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPullRefreshEnabled(true);
        // The fragment is its own loading listener, so a pull reaches onRefresh and scrolling to
        // the end reaches onLoadMore.
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.pull_to_refresh_iconfont_downgrey);
        // The adapter takes the filter that onCreate set; the fragment lifecycle runs onCreate
        // before the view is built.
        adapter = new EirOrderChangeAdapter(getActivity(), statusFilter, this);
        recyclerView.setAdapter(adapter);
        eirSearchView.setTransformationMethod(new AllCapsTransformation());
        setupSearch();
    }

    @Override
    public void onReturnPlaceClicked(ShowInfoBean bean) {
        // A null bean shows no dialog; the dialog's callbacks do nothing.
        if (bean != null) {
            DialogHelper.showOrderInfoDialog(getActivity(),
                    bean.getPlaceAddr(),
                    bean.getPlaceTel(),
                    bean.getPlaceStr(),
                    "我知道了", null, false, new DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onInput(String... text) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    @Override
    public void onSuccess(BaseResultData data) {
        dismissProgress();
        showResultError(data);
        // The check covers answers that arrive after unbind has set the bound field to null.
        if (recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void showOrderChange(EirOrderChangeData data) {
        dismissProgress();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Marks page pageIndex as shown, so the next load-more moves on to the following page.
        pageLoaded = true;
        if (data != null) {
            if (data.getData() != null && data.getData().size() > 0) {
                // Page 1 replaces the list and later pages are appended. An empty page 1 stores
                // the empty result and shows the no-data toast, while an empty later page leaves
                // the list as it was.
                if (pageIndex == 1) {
                    orderList = data.getData();
                } else {
                    orderList.addAll(data.getData());
                }
            } else {
                if (pageIndex == 1) {
                    orderList = data.getData();
                    ToastUtils.show(context, context.getResources().getString(R.string.no_data));
                }
            }
            // Example: with totalPage 3, loading page 3 gives 3 <= 3, so load-more is switched off
            // and setShowLoadMore(true) is set until onRefresh turns both back.
            if (data.getTotalPage() <= pageIndex) {
                recyclerView.setLoadingMoreEnabled(false);
                adapter.setShowLoadMore(true);
            }
        }
        adapter.setOrders(orderList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStatus(String status) {
        dismissProgress();
        // A null or blank status falls back to the generic request-failed text; any other status
        // is shown as given.
        ToastUtils.show(context,
                status == null || "".equals(status.trim()) ? getResources()
                        .getString(R.string.request_fail) : status);
        if (recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        handleError(e);
        if (recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    protected void initData() {
        // The presenter gets this fragment as its callback, so every list and action answer comes
        // back to the methods here.
        presenter = new EirOrderChangePresenter(this, getActivity());
    }

    @Override
    public void onUploadClicked(long edaId, boolean needUpload) {
        Intent intent = new Intent(getActivity(), EirChangeApplyPicActivity.class);
        intent.putExtra("edaId", edaId);
        intent.putExtra("status_data", needUpload);
        startActivityForResult(intent, 0x101);
    }

    @Override
    protected void initListener() {
        // Shared reload path for search, clear, action results and returned screens: shows
        // progress, then restarts at page 1.
        showProgress();
        onRefresh();
    }

    @Override
    public void onChangeResult(BaseResultData data) {
        dismissProgress();
        ToastUtils.show(context, getResources().getString(R.string.change_apply_success));
        initListener();
    }

    @Override
    public void onChangeClosed(BaseResultData data) {
        dismissProgress();
        ToastUtils.show(context, getResources().getString(R.string.closed_success));
        initListener();
    }

    @Override
    protected boolean needObserver() {
        return true;
    }

    @Override
    public void onDataUpdated() {
        super.onDataUpdated();
    }

    /**
     * Does the same as initListener, for callers outside the fragment.
     */
    public void reload() {
        showProgress();
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 0x101; any other result leaves the list untouched.
        if (requestCode == 0x101 && resultCode == 0x101) {
            initListener();
        }
    }

    @OnClick({R.id.searchOK, R.id.clean_img})
    public void onClickView(View v) {
        hideKeyboard();
        switch (v.getId()) {
            case R.id.searchOK:
            case R.id.clean_img:
                // Clearing empties the box first, so the reload runs with no search text; the
                // search button reloads with the text as typed.
                if (v.getId() == R.id.clean_img) {
                    eirSearchView.setText("");
                }
                initListener();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Maps type 0, 1 and 2 to their filters. A missing argument reads as 0, and any other
        // value keeps the initial "InputAndApplied".
        switch (getArguments().getInt("type", 0)) {
            case 0:
                statusFilter = "InputAndApplied";
                break;
            case 1:
                statusFilter = "Certified";
                break;
            case 2:
                statusFilter = "Closed";
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The page index is advanced before the request is sent, so the response is recognised as
        // an append. After a failed load-more the same page is asked for again.
        if (pageLoaded) {
            ++pageIndex;
        }
        pageLoaded = false;
        requestList();
    }

    @Override
    public void onRefresh() {
        // The list is emptied on screen before the request goes out. Setting pageLoaded to false
        // means a load-more before page 1 arrives asks for page 1 again instead of page 2.
        orderList = null;
        if (recyclerView != null) {
            recyclerView.setLoadingMoreEnabled(true);
            adapter.setShowLoadMore(false);
            adapter.setOrders(orderList);
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            pageLoaded = false;
            requestList();
        } else {
            dismissProgress();
        }
    }
}
