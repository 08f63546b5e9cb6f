package com.gartatra.jiakao.databinding;

import android.view.View;

import com.gartatra.jiakao.module.home.HomeFragment;

/**
 * Click listener of the home binding: forwards to HomeFragment.onClickSignUp.
 */
public class HomeOptionZeroClickListener implements View.OnClickListener {
    /**
     * Must be set before the first click. onClick uses it without a check.
     */
    public HomeFragment value;

    public HomeOptionZeroClickListener() {
    }

    @Override
    public void onClick(View v) {
        this.value.onClickSignUp(v);
    }
}
