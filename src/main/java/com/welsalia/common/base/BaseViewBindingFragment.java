/*
 * Fragment base that builds its view from a ViewBinding class found by reflection, using the same
 * lookup as BaseViewbindingActivity.inflateBinding. viewBinding is null until onCreateView runs,
 * so subclasses should touch it only in the hooks or later.
 */
package com.welsalia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * 由泛型参数 VB 创建布局，视图创建后依次调用 initView、initData、initClick。
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends Fragment {

    protected VB viewBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing the container selects the three-argument inflate with attachToParent false. The
        // root then takes its layout params from the container, while the fragment manager does
        // the attaching.
        viewBinding = BaseViewbindingActivity.inflateBinding(getClass(), BaseViewBindingFragment.class, inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initClick();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();

    /**
     * Launches cls from the given context; with a null bundle the intent simply carries no extras.
     */
    public void toClass(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
