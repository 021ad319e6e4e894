/*
 * Shows a paged, searchable list of EIR records for one order type in a pull-to-refresh list, and
 * turns item actions from the adapter into confirmation or input dialogs and presenter calls.
 * onCreate maps the "type" argument to orderType and keeps the host activity. initView wires the
 * list, the adapter, the custom keyboard and the listeners, and initListener starts the first load
 * through onRefresh. Searches, the clear button and successful actions all return to onRefresh,
 * which resets to page 1. onLoadMore fetches later pages, and onMyEirLoaded merges each page into
 * orders for the adapter, with pageNum and pageLoaded shared across these paths.
 */
package com.jaltato.x5.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.adapter.MyEirAdapter;
import com.jaltato.x5.bean.ConfirmationSuitcaseBean;
import com.jaltato.x5.bean.MyEirBean;
import com.jaltato.x5.bean.ShowInfoBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.CaseStatusData;
import com.jaltato.x5.data.MyEirData;
import com.jaltato.x5.mvp.presenter2.MyEirPresenter;
import com.jaltato.x5.mvp.ui.BaseFragment;
import com.jaltato.x5.mvp.ui.MyOrderActivitybak;
import com.jaltato.x5.mvp.ui.OrderCodeActivity;
import com.jaltato.x5.mvp.ui.OrderDetailActivity;
import com.jaltato.x5.mvp.view.MyEirCallback;
import com.jaltato.x5.utils.DialogHelper;
import com.jaltato.x5.utils.KeyboardUtil;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.widget.keyboardview.EditView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class MyEirFragmentbak extends BaseFragment<MyEirPresenter> implements MyEirAdapter.ItemActionListener, MyEirCallback,XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.eirSearchView)
    EditView eirSearchView;
    @BindView(R.id.clean_img)
    ImageView cleanImag;
    @BindView(R.id.searchOK)
    TextView searchOK;
    @BindView(R.id.content_layout)
    View contentLayout;
    private MyEirAdapter adapter;
    /**
     * Host activity cast in onCreate; it supplies the keyboard layout and view used by
     * setupCustomKeyboard.
     */
    private MyOrderActivitybak activity;
    /**
     * Null right after a refresh. A non-empty page 1 replaces it and later pages append to it.
     */
    private List<MyEirBean> orders  = null;
    /**
     * Sent as "10" with every list request.
     */
    private int pageSize = 10;
    /**
     * Pages are 1-based. onRefresh sets 1 before the first request and onLoadMore adds 1 before
     * each further one (not after a failed one), so after a refresh and two load-mores the value
     * sent is "3".
     */
    private int pageNum = 0;
    /**
     * False from the request of page pageNum until that page is shown, so a load-more after a
     * failed one asks for the same page again.
     */
    private boolean pageLoaded = true;
    /**
     * Passed to the adapter and to every list request. onCreate overwrites it for type 0, 1 or 2;
     * any other type keeps "C1".
     */
    private String orderType = "C1";

    /**
     * Calls eirSearchView.setup with the keyboard views taken from the host activity. It needs the
     * activity field set in onCreate.
     */
    private void setupCustomKeyboard() {
        eirSearchView.setup(activity.getKeyboardLayout(), activity.getKeyboardView(), false);
    }

    /**
     * Installs four behaviours on the search field and the content area. A touch on empty space
     * closes the custom keyboard, the custom search key and the IME search action both run a
     * search, and text changes toggle the clear icon.
     */
    private void setupListeners() {
        // Returns true only while the keyboard is showing, so a tap outside the field is consumed
        // to close the keyboard and reaches nothing else.
        contentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (eirSearchView.isKeyboardShowing()) {
                    // 点击空白位置 隐藏软键盘
                    eirSearchView.dismissKeyboard(true);
                    return true;
                }
                return false;
            }
        });
        eirSearchView.setOnKeyboardListener(new EditView.OnKeyboardListener() {
            @Override
            public void onKeyboardShow() {
            }

            // The custom keyboard's search key takes the same path as the IME search action: hide
            // the keyboard, then reload from page 1 with the current text.
            @Override
            public void onKeyPressed(int keyCode) {
                // -4: search key of the custom keyboard
                if (keyCode == -4) {
                    Log.i("","你点击了搜索按钮");
                    hideKeyboard();
                    onRefresh();
                }
            }

            @Override
            public void onDonePressed(boolean isCurrentLetter) {
                if (isCurrentLetter) {
                    Log.i("","你点击了完成按钮");
                }
            }
        });
        eirSearchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        eirSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only for non-blank text, so a field holding only spaces
                // keeps it hidden.
                cleanImag.setVisibility(StringUtils.isNotBlank(s.toString()) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Only the search action is handled here; other actions return false so the default editor
        // handling still runs.
        eirSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }
    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(eirSearchView);
    }
    /**
     * Requests page pageNum with a fixed first argument "5", the page size, sort field
     * "receiptDate", "false", orderType and the current search text. The reply arrives in
     * onMyEirLoaded, or in onSuccess, onMessage or onError.
     */
    private void requestList(){
        presenter.loadMyEir("5",String.valueOf(pageSize), String.valueOf(pageNum),"receiptDate","false",orderType,eirSearchView.getText().toString());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_recyclerview_order_bak;
    }

    /**
     * Types 1 and 2 first ask for confirmation, then accept or refuse the order with progress
     * shown. Their results reach onAcceptResult or onRefuseResult, which reload the list. Any
     * other type does nothing.
     */
    @Override
    public void onOperation(final int type, final long orderId) {
        if (type == 1 || type == 2) {
            DialogHelper.showCommDialog(getActivity(), type == 1 ? "您确定要接单吗？" : "您确定拒接该单吗?", "是", "否", true, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    if (type == 1) {
                        showProgress();
                        presenter.acceptOrder(String.valueOf(orderId),
                                "300100901");
                    } else {
                        showProgress();
                        presenter.refuseOrder(String.valueOf(orderId), "300100902");
                    }
                }

                @Override
                public void onInput(String... values) {
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }
    /**
     * Dispatches on type. Types 1 and 2 fetch case details with an inspect-type code, and the
     * result opens the dialog in onCaseStatusLoaded. Type 3 edits the seal number, types 4 to 6
     * confirm the record, and type 7 changes the container number. Entries missing from values
     * become null when they prefill a dialog.
     */
    @Override
    public void onOperationWithCodes(final int type, final long orderId, String...values) {
        if (type == 1 || type == 2) {
            showProgress();
            presenter.loadCaseDetail(String.valueOf(orderId),
                    type == 1? "106401" : "106402");
        }else if(type == 3){// 施封号码
            DialogHelper.showLeadSealingDialog(getActivity(), values.length > 0 ? values[0] : null, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onInput(String... values) {
                    // An empty input sends nothing and shows no progress.
                    if (values.length > 0) {
                        showProgress();
                        presenter.updateSealNo(String.valueOf(orderId),values[0]);
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
        else if(type ==4 || type ==5 || type ==6){
            DialogHelper.showConfirmationDialog(getActivity(),type, new ConfirmationSuitcaseBean(orderId, values.length > 0 ? values[0] : null,values.length > 1 ? values[1] : null), new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onInput(String... values) {
                    showProgress();
                    // Input values are reordered: values[1], values[2], "", a code (type 4 gets
                    // "400200211", types 5 and 6 get "400200210"), "2" for type 5 or "1"
                    // otherwise, then values[0] last. For example, type 5 with inputs {a, b, c}
                    // sends (id, b, c, "", "400200210", "2", a). Unlike types 3 and 7, this also
                    // sends when there is no input.
                    presenter.confirmEir(String.valueOf(orderId),values.length>1?values[1]:null,
                            values.length>2?values[2]:null, "",
                            type==4?"400200211":"400200210",
                            type==5?"2":"1",values.length>0?values[0]:null
                    );
                }

                @Override
                public void onCancel() {
                }
            });
        }else if(type == 7){
            DialogHelper.showCntrNoChangeDialog(getActivity(), values.length > 0 ? values[0] : null, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                }
                @Override
                public void onInput(String... values) {
                    if (values.length > 0) {
                        showProgress();
                        presenter.updateCntrNo(String.valueOf(orderId),values[0]);
                    }
                }
                @Override
                public void onCancel() {
                }
            });
        }
    }
    /**
     * Opens the detail screen with the id, as a string, under "receiptid".
     */
    @Override
    public void onOrderDetails(long orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("receiptid", String.valueOf(orderId));
        startActivity(intent);
    }
    /**
     * Runs after the views are bound. setupCustomKeyboard needs the activity field that onCreate
     * has already set.
     */
    @Override
    protected void initView(View root) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.pull_to_refresh_iconfont_downgrey);
        adapter = new MyEirAdapter(getActivity(), orderType,this);
        recyclerView.setAdapter(adapter);
        setupCustomKeyboard();
        setupListeners();
    }

    /**
     * Passes the whole bean under "DETAIL_DATA" to the code screen.
     */
    @Override
    public void onQrCode(MyEirBean bean) {
        Intent intent = new Intent(context, OrderCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("DETAIL_DATA", bean);
        startActivity(intent);
    }

    /**
     * A null bean shows no dialog.
     */
    @Override
    public void onPlaceInfo(ShowInfoBean bean) {
        if(bean != null){
            DialogHelper.showOrderInfoDialog(getActivity(), bean.getPlaceAddr(), bean.getPlaceTel(), bean.getPlaceStr(), "我知道了", null, false, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onInput(String... values) {

                }

                @Override
                public void onCancel() {
                }

            });
        }
    }

    /**
     * Shows the error carried by the result and stops both list indicators. pageLoaded stays
     * false, so the next load-more asks for the same page again.
     */
    @Override
    public void onSuccess(BaseResultData data) {
        dismissProgress();
        showResultError(data);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    /**
     * Ends the progress started for types 1 and 2 in onOperationWithCodes. A null status opens no
     * dialog.
     */
    @Override
    public void onCaseStatusLoaded(CaseStatusData status) {
        dismissProgress();
        if (status == null) return;
        DialogHelper.showCaseStatusDialog(getActivity(), status, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onInput(String... values) {
                if (values.length > 0) {
                    showProgress();
                    // An inspect type of "106402", the code type 2 uses in onOperationWithCodes, sends
                    // "1". Any other inspect type sends "2".
                    presenter.submitInspection(String.valueOf(status.getReceiptId()),status.getCntrNo(), "", "400200204",
                            "106402".equals(status.getInspectType()) ? "1" : "2", values[0]);
                }
            }
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 加载数据成功
     * @param data
     */
    @Override
    public void onMyEirLoaded(MyEirData data) {
        dismissProgress();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        pageLoaded = true;
        if (data != null){
            if(data.getData()!=null && data.getData().size()>0){
                if(pageNum==1){
                    orders = data.getData();
                }else{
                    orders.addAll(data.getData());
                }
            }else {
                if(pageNum==1){
                    orders = data.getData();
                    ToastUtils.show(context,context.getResources().getString(R.string.no_data));
                }
            }
            //没有更多数据了
            if (data.getTotalPage() <= pageNum) {
                recyclerView.setLoadingMoreEnabled(false);//没有更多的数据了，直接隐藏footerview
                adapter.setShowFooter(true);//设置显示
            }
        }
        adapter.setBeans(orders);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the given text in a warning dialog with a single acknowledge button.
     */
    @Override
    public void onBackupDelivPlace(String statuStr) {
        DialogHelper.showWarningDialog(getActivity(), statuStr, "我知道了", null, false,3, null);

    }

    /**
     * Leaves pageLoaded false, so a later load-more repeats the failed page.
     */
    @Override
    public void onError(Throwable e) {
        dismissProgress();
        handleError(e);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    /**
     * The presenter reports back to this fragment through MyEirCallback.
     */
    @Override
    protected void initData() {
        presenter = new MyEirPresenter(this, getActivity());
    }

    /**
     * A null or blank message is replaced by the request_fail string.
     */
    @Override
    public void onMessage(String message) {
        dismissProgress();
        ToastUtils.show(context, !(message==null || "".equals(message.trim()))?message:getResources().getString(R.string.request_fail));
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    /**
     * Also called by the three submit-result callbacks below. It shows progress and reloads from
     * page 1, and onRefresh dismisses the progress again if the list view is not bound.
     */
    @Override
    protected void initListener() {
        showProgress();
        onRefresh();
    }
    /**
     * Reloads without a progress indicator, unlike the submit results that go through
     * initListener.
     */
    @Override
    public void onAcceptResult(BaseResultData data) {
        dismissProgress();
        ToastUtils.show(context,context.getResources().getString(R.string.receipt_order_tip));
        onRefresh();
    }

    @Override
    public void onRefuseResult(BaseResultData data) {
        dismissProgress();
        ToastUtils.show(context,context.getResources().getString(R.string.refuse_order_tip));
        onRefresh();
    }
    /**
     * Reloads with progress through initListener.
     */
    @Override
    public void onCntrNoResult(BaseResultData data) {
        dismissProgress();
        ToastUtils.show(context,"提交成功");//显示提示信息
        initListener();
    }
    @Override
    public void onSealNoResult(BaseResultData data) {
        dismissProgress();
        ToastUtils.show(context,"提交成功");//显示提示信息
        initListener();
    }
    @Override
    public void onCompleteResult(BaseResultData data) {
        dismissProgress();
        ToastUtils.show(context,"提交成功");//显示提示信息
        initListener();
    }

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
    }

    /**
     * Lets the host close the custom keyboard; it does nothing when the keyboard is already
     * hidden.
     */
    public void closeCustomKeyboard() {
        if(eirSearchView.isKeyboardShowing()) eirSearchView.dismissKeyboard(true);
    }

    /**
     * Both buttons close the keyboard and then reload from page 1. The clear button empties the
     * text first, so its reload asks for the unfiltered list. Any other id returns before the
     * reload.
     */
    @OnClick({R.id.searchOK,R.id.clean_img})
    public void onClickView(View view) {
        if(eirSearchView.isKeyboardShowing()) eirSearchView.dismissKeyboard(true);
        switch (view.getId()){
            case R.id.searchOK:
                break;
            case R.id.clean_img:
                eirSearchView.setText("");
                break;
            default:
                return;
        }
        //根据搜索条件拉取数据
        onRefresh();
    }

    /**
     * Requires fragment arguments and a host of type MyOrderActivitybak, otherwise the cast fails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MyOrderActivitybak) getActivity();

        Bundle args = getArguments();
        int type = args.getInt("type", 0);
        switch (type) {
            case 0:
                orderType = "C1";
                break;
            case 1:
                orderType = "C2";
                break;
            case 2:
                orderType = "C3";
                break;
        }
    }
    /**
     * Trace: a refresh sets page 1 and pageLoaded false, and a successful page 1 sets it true, so
     * the first load-more asks for page 2. If page 2 fails, pageLoaded stays false and the next
     * load-more asks for page 2 again.
     */
    @Override
    public void onLoadMore() {
        if (pageLoaded) {
            pageNum++;
        }
        pageLoaded = false;
        requestList();
    }
    /**
     * Clears orders and the adapter at once, so old rows disappear before the reply arrives. It
     * also undoes the end-of-data state set by onMyEirLoaded by turning load-more back on and
     * hiding the footer. Before the views are bound it only dismisses progress, so the indicator
     * from initListener does not stay up.
     */
    @Override
    public void onRefresh() {
        orders = null;
        if (recyclerView != null) {
            recyclerView.setLoadingMoreEnabled(true);
            adapter.setShowFooter(false);
            adapter.setBeans(orders);
            adapter.notifyDataSetChanged();
            pageNum = 1;
            pageLoaded = false;
            //向服务器请求数据
            requestList();
        } else {
            dismissProgress();
        }
    }

}
