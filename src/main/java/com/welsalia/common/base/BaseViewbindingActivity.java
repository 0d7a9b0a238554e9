/*
 * Base for screens whose layout is a ViewBinding named by the subclass's type argument. It also
 * holds the reflective inflateBinding that the fragment base uses. viewBinding is set and shown as
 * content before any hook runs, so all three hooks may use it.
 */
package com.welsalia.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 由泛型参数 VB 的 inflate(LayoutInflater) 创建布局，再依次调用 setView、setClick、setData。
 */
public abstract class BaseViewbindingActivity<VB extends ViewBinding> extends BaseActivity {

    protected VB viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = inflateBinding(getClass(), BaseViewbindingActivity.class, getLayoutInflater());
        setContentView(viewBinding.getRoot());
        setView();
        setClick();
        setData();
    }

    protected abstract void setView();

    protected abstract void setClick();

    protected abstract void setData();

    /** 标题栏返回按钮 */
    public void setBack(int icon) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(icon);
        }
    }

    /** 标题栏返回按钮的点击，子类决定是否关闭 */
    public void setonClick() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes the up item so default handling does not also run; the screen closes only if
        // setonClick closes it.
        if (item.getItemId() == android.R.id.home) {
            setonClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("unchecked")
    static <VB> VB inflateBinding(Class<?> cls, Class<?> base, LayoutInflater inflater, Object... more) {
        Type type = cls.getGenericSuperclass();
        // Climbs from the runtime class until its generic superclass is base with a type argument.
        // So class A extends B, where B extends BaseViewbindingActivity<XBinding>, still finds
        // XBinding; some ancestor must supply it.
        while (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != base) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        // The type argument must be a concrete class; a type variable left open at this level
        // fails the cast.
        Class<?> vb = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            // Activities pass no extras and get inflate(LayoutInflater). Fragments pass their
            // container, which is used as parent with attach false.
            if (more.length == 0) {
                return (VB) vb.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            }
            return (VB) vb.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                    .invoke(null, inflater, more[0], false);
        } catch (ReflectiveOperationException e) {
            // A missing or throwing inflate method becomes an unchecked exception, so lifecycle
            // callers need not declare it.
            throw new IllegalStateException(e);
        }
    }
}
