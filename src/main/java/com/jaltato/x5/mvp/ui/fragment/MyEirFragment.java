/*
 * Shows a paged, searchable list of records for one order type in a pull-to-refresh list, and
 * turns item actions into presenter requests. onCreate picks orderType from the "type" argument,
 * initView wires the list, adapter and search box, and initListener shows progress and calls
 * onRefresh, which clears the list, sets pageIndex to 1 and calls requestList. onLoadMore asks for
 * later pages. Replies come back through the MyEirCallback methods: onMyEirLoaded replaces or
 * appends a page, while action results show a toast and reload from page one. pageIndex,
 * pageLoaded and dataList are shared between request and reply, so each reply is read against the
 * page index current when it arrives.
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
import com.jaltato.x5.adapter.MyEirAdapter;
import com.jaltato.x5.bean.ConfirmationSuitcaseBean;
import com.jaltato.x5.bean.MyEirBean;
import com.jaltato.x5.bean.ShowInfoBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.CaseStatusData;
import com.jaltato.x5.data.MyEirData;
import com.jaltato.x5.mvp.presenter2.MyEirPresenter;
import com.jaltato.x5.mvp.ui.BaseFragment;
import com.jaltato.x5.mvp.ui.OrderCodeActivity;
import com.jaltato.x5.mvp.ui.OrderDetailActivity;
import com.jaltato.x5.mvp.view.MyEirCallback;
import com.jaltato.x5.utils.DialogHelper;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.widget.AllCapsTransformation;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class MyEirFragment extends BaseFragment<MyEirPresenter> implements MyEirAdapter.ItemActionListener, MyEirCallback, XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    @BindView(R.id.eirSearchView)
    EditText eirSearchView;

    @BindView(R.id.clean_img)
    ImageView cleanImag;

    @BindView(R.id.searchOK)
    TextView searchOK;

    private MyEirAdapter adapter;

    /**
     * Null after a refresh. A page-1 reply replaces it (even with an empty or null list), and
     * later replies with data append to it.
     */
    private List<MyEirBean> dataList = null;

    /**
     * pageSize is sent as the request size. pageIndex is 1-based once onRefresh has run; the
     * initial 0 is never sent by the code shown, because onRefresh sets 1 first.
     */
    private int pageSize = 10, pageIndex = 0;

    /**
     * False from the request of page pageIndex until that page is shown, so a load-more after a
     * failed one asks for the same page again.
     */
    private boolean pageLoaded = true;

    /**
     * Sent with every list request and given to the adapter; onCreate may replace it with "C2" or
     * "C3".
     */
    private String orderType = "C1";

    private void initSearchListeners() {
        eirSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                // The clear icon is shown only while the box holds non-blank text.
                if (StringUtils.isNotBlank(s.toString())) {
                    cleanImag.setVisibility(View.VISIBLE);
                } else {
                    cleanImag.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s){
            }
        });
        eirSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key reloads from page one with the current text; returning
                // true consumes the event, and any other action returns false so the default
                // handling applies.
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
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(eirSearchView.getWindowToken(), 0);
        }
    }

    private void requestList() {
        // Page size and index go as strings, and the query is upper-cased and trimmed here. The
        // other arguments are the same on every request.
        presenter.loadMyEir("5", String.valueOf(pageSize), String.valueOf(pageIndex),
                "receiptDate", "false", orderType, eirSearchView.getText().toString().toUpperCase().trim());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_recyclerview_order;
    }

    @Override
    public void onOperation(int operation, long receiptId) {
        // Operation 1 accepts and 2 refuses, each only after the user confirms the dialog; any
        // other value does nothing.
        switch(operation){
            case 1:
            case 2:
                DialogHelper.showCommDialog(getActivity(), operation == 1 ?
                                "您确定要接单吗？" :
                                "您确定拒接该单吗?", "是", "否",
                        true, new DialogHelper.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                // Progress is shown only on confirm, so cancelling leaves no
                                // spinner running.
                                if (operation == 1) {
                                    showProgress();
                                    presenter.acceptOrder(String.valueOf(receiptId), "300100901");
                                } else {
                                    showProgress();
                                    presenter.refuseOrder(String.valueOf(receiptId), "300100902");
                                }
                            }

                            @Override
                            public void onInput(String... inputs) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onOperationWithCodes(int operation, long receiptId, String... codes) {
        // codes carries optional values from the adapter; a missing first or second code becomes
        // null rather than throwing.
        switch (operation){
            case 1:
            case 2:
                showProgress();
                // Operations 1 and 2 differ only in the code sent; the reply arrives in
                // onCaseStatusLoaded, which opens the follow-up dialog.
                presenter.loadCaseDetail(String.valueOf(receiptId), operation == 1 ? "106401" : "106402");
                break;
            case 3:
                // The seal dialog is prefilled with the first code, if any, and a request is sent
                // only when the dialog returns at least one input.
                DialogHelper.showLeadSealingDialog(getActivity(), codes.length > 0 ? codes[0] : null,
                        new DialogHelper.DialogCallback() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onInput(String... inputs) {
                                if (inputs.length > 0) {
                                    showProgress();
                                    presenter.updateSealNo(String.valueOf(receiptId), inputs[0]);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case 7:
                // Same pattern as operation 3, for the container number, sent through
                // updateCntrNo.
                DialogHelper.showCntrNoChangeDialog(getActivity(), codes.length > 0 ? codes[0] : null,
                        new DialogHelper.DialogCallback() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onInput(String... inputs) {
                                if (inputs.length > 0) {
                                    showProgress();
                                    presenter.updateCntrNo(String.valueOf(receiptId), inputs[0]);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case 4:
            case 6:
            case 5:
                // Operations 4, 5 and 6 share one dialog, built from receiptId and up to two
                // codes.
                DialogHelper.showConfirmationDialog(getActivity(), operation, new ConfirmationSuitcaseBean(receiptId,
                                codes.length > 0 ? codes[0] : null, codes.length > 1 ? codes[1] : null),
                        new DialogHelper.DialogCallback() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onInput(String... inputs) {
                                showProgress();
                                // inputs[0] goes last, inputs[1] and inputs[2] second and third,
                                // with missing ones as null. Operation 4, 5 or 6 picks the code,
                                // and only 5 sends "2". Example: operation 6 with inputs {a, b}
                                // calls confirmEir(id, b, null, "", "400200210", "1", a).
                                presenter.confirmEir(String.valueOf(receiptId), inputs.length > 1 ? inputs[1] : null, inputs.length > 2 ? inputs[2]:null,
                                        "", operation == 4 ?
                                                "400200211" : operation == 5 ?
                                                "700000139" : "400200210", operation == 5 ? "2" : "1",
                                        inputs.length > 0 ? inputs[0] : null);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            default:
        }
    }

    @Override
    public void onOrderDetails(long receiptId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The id travels as a String under "receiptid", not as a long.
        intent.putExtra("receiptid", String.valueOf(receiptId));
        startActivity(intent);
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.pull_to_refresh_iconfont_downgrey);
        // The adapter gets orderType and this fragment as its ItemActionListener, which routes
        // item taps back to the onOperation and onQrCode family.
        adapter = new MyEirAdapter(getActivity(), orderType, this);
        recyclerView.setAdapter(adapter);
        // This changes only how the text is shown; requestList upper-cases the query itself before
        // sending.
        eirSearchView.setTransformationMethod(new AllCapsTransformation());
        initSearchListeners();
    }

    @Override
    public void onQrCode(MyEirBean eirBean) {
        Intent intent = new Intent(context, OrderCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Passing the bean as an extra requires MyEirBean to be Serializable or Parcelable.
        intent.putExtra("DETAIL_DATA", eirBean);
        startActivity(intent);
    }

    @Override
    public void onPlaceInfo(ShowInfoBean infoBean) {
        // A null info bean shows nothing.
        if (infoBean != null) {
            DialogHelper.showOrderInfoDialog(getActivity(), infoBean.getPlaceAddr(), infoBean.getPlaceTel(),
                    infoBean.getPlaceStr(), "我知道了", null, false,
                    new DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onInput(String... inputs) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    @Override
    public void onSuccess(BaseResultData result) {
        // Stops both list indicators so a request ending here leaves no spinner. pageLoaded stays
        // false, so the next load-more asks for the same page again.
        dismissProgress();
        showResultError(result);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onCaseStatusLoaded(CaseStatusData status) {
        dismissProgress();
        // With a null status only the progress is dismissed.
        if (status != null) {
            DialogHelper.showCaseStatusDialog(getActivity(), status, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onInput(String... inputs) {
                    if (inputs.length > 0) {
                        showProgress();
                        // An inspect type of "106402" sends the first code with "1"; any other
                        // type sends the second code with "2". Nothing is sent unless the dialog
                        // returns an input.
                        presenter.submitInspection(String.valueOf(status.getReceiptId()), status.getCntrNo(), "",
                                "106402".equals(status.getInspectType()) ?
                                        "400200204" : "400201004",
                                "106402".equals(status.getInspectType()) ?
                                        "1" : "2", inputs[0]);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onMyEirLoaded(MyEirData eirBeanList) {
        dismissProgress();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Set even for an empty page, so the next load-more moves past it.
        pageLoaded = true;
        if (eirBeanList != null) {
            if (eirBeanList.getData() != null && eirBeanList.getData().size() > 0) {
                // Page 1 replaces the list and later pages append. An empty later page leaves the
                // list unchanged.
                if (pageIndex == 1) {
                    dataList = eirBeanList.getData();
                } else {
                    dataList.addAll(eirBeanList.getData());
                }
            } else if (pageIndex == 1) {
                dataList = eirBeanList.getData();
                ToastUtils.show(context, context.getResources().getString(R.string.no_data));
            }
            // Example: with totalPage 3, loading page 3 turns load-more off and shows the footer.
            // A totalPage of 0 turns it off after page 1.
            if (eirBeanList.getTotalPage() <= pageIndex) {
                recyclerView.setLoadingMoreEnabled(false);
                adapter.setShowFooter(true);
            }
        }
        // Runs even for a null reply, redrawing whatever dataList now holds.
        adapter.setBeans(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackupDelivPlace(String warning) {
        // Unlike the other callbacks, this one leaves progress and the list indicators untouched.
        DialogHelper.showWarningDialog(getActivity(), warning,
                "我知道了", null, false, 3, null);
    }

    @Override
    public void onError(Throwable t) {
        dismissProgress();
        handleError(t);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    protected void initData() {
        // The presenter is created here, and every request in this class goes through it.
        presenter = new MyEirPresenter(this, getActivity());
    }

    @Override
    public void onMessage(String message) {
        dismissProgress();
        // A null or blank message falls back to the generic request-failure text.
        if (message == null || "".equals(message.trim())) {
            ToastUtils.show(context, getResources().getString(R.string.request_fail));
        } else {
            ToastUtils.show(context, message);
        }
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    protected void initListener() {
        // Shared reload path for search, clear and edit results, so each shows the spinner before
        // the first page is asked for.
        showProgress();
        onRefresh();
    }

    @Override
    public void onAcceptResult(BaseResultData result) {
        dismissProgress();
        ToastUtils.show(context, context.getResources().getString(R.string.receipt_order_tip));
        // Accept and refuse results reload without showing the progress spinner, unlike the edit
        // results below.
        onRefresh();
    }

    @Override
    public void onRefuseResult(BaseResultData result) {
        dismissProgress();
        ToastUtils.show(context, context.getResources().getString(R.string.refuse_order_tip));
        onRefresh();
    }

    @Override
    public void onCntrNoResult(BaseResultData result) {
        dismissProgress();
        ToastUtils.show(context, "提交成功");
        // Container, seal and confirmation results reload through initListener, with the spinner.
        initListener();
    }

    @Override
    public void onSealNoResult(BaseResultData result) {
        dismissProgress();
        ToastUtils.show(context, "提交成功");
        initListener();
    }

    @Override
    public void onCompleteResult(BaseResultData result) {
        dismissProgress();
        ToastUtils.show(context, "提交成功");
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

    public void reload() {
        // Public entry that does the same as initListener.
        showProgress();
        onRefresh();
    }

    @OnClick({R.id.clean_img, R.id.searchOK})
    public void onClickView(View view) {
        // The keyboard is hidden for both buttons before the switch.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.clean_img:
                eirSearchView.setText("");
                // falls through: clearing the search also reloads the list
            case R.id.searchOK:
                initListener();
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // 0, 1 and 2 map to C1, C2 and C3; any other value leaves orderType at its "C1" default.
        int type = bundle.getInt("type", 0);
        if (type == 0) {
            orderType = "C1";
        } else if (type == 1) {
            orderType = "C2";
        } else if (type == 2) {
            orderType = "C3";
        } else {
            return;
        }
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page, or asks again for one that failed. onMyEirLoaded appends it
        // because pageIndex is no longer 1.
        if (pageLoaded) {
            pageIndex += 1;
        }
        pageLoaded = false;
        requestList();
    }

    @Override
    public void onRefresh() {
        // Clearing first means a failed refresh leaves an empty list instead of stale rows.
        dataList = null;
        // recyclerView is null once the view bindings are cleared; a refresh then only dismisses
        // the progress.
        if (recyclerView != null) {
            recyclerView.setLoadingMoreEnabled(true);
            adapter.setShowFooter(false);
            adapter.setBeans(dataList);
            adapter.notifyDataSetChanged();
            // Page 1 tells onMyEirLoaded to replace rather than append, and pageLoaded false marks
            // it as pending.
            pageIndex = 1;
            pageLoaded = false;
            requestList();
        } else {
            dismissProgress();
        }
    }
}
