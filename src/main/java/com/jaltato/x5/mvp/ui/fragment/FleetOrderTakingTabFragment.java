/*
 * A tab fragment that inflates its layout through BaseFragment and adds no behavior: its init
 * hooks are empty, and onCreate and onCreateView only call the superclass.
 */
package com.jaltato.x5.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.x5.R;
import com.jaltato.x5.mvp.ui.BaseFragment;

public class FleetOrderTakingTabFragment extends BaseFragment {

    /**
     * Builds the tab with its page number stored in the arguments under "ARG_PAGE". The arguments
     * are restored when the system recreates the fragment through the empty constructor.
     */
    public static FleetOrderTakingTabFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);
        FleetOrderTakingTabFragment fragment = new FleetOrderTakingTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_eir;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
