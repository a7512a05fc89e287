/*
 * Base for fragments: onCreateView inflates the subclass layout, binds its views with ButterKnife,
 * applies the host BaseActivity's title-bar padding to the fragment view, and then calls init. The
 * ButterKnife binding is released in onDestroyView.
 */
package com.ix365.ixyp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * <br/>类描述:    Fragment 基类
 * <br/>功能详细描述
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        // Assumes the host is a BaseActivity, since getBaseActivity casts without checking.
        getBaseActivity().initStatusBar(view);
        init();
        return view;
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    protected abstract void init();

    protected abstract int getLayoutId();

    public BaseFragment getSelf() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references once the view is gone, so they are not used after
        // destroy.
        unbinder.unbind();
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void setText(TextView editText, String text) {
        // Leaves the view's current text untouched when text is null or empty.
        if(!TextUtils.isEmpty(text)) {
            editText.setText(text);
        }
    }
}
