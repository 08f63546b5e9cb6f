package com.garvevia.base.base;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the "我的" (mine) tab: a fragment showing its binding T.
 */
public abstract class BaseMineFragment<T extends ViewDataBinding> extends BaseVmFragment<T> {
}
