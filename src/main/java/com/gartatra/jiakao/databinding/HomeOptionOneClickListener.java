package com.gartatra.jiakao.databinding;

import android.view.View;

import com.gartatra.jiakao.module.home.HomeFragment;

/**
 * Click listener of the home binding: forwards to HomeFragment.onClickGetLicense.
 */
public class HomeOptionOneClickListener implements View.OnClickListener {
    /**
     * This must be set before the first click, because onClick uses it without a check.
     */
    public HomeFragment value;

    public HomeOptionOneClickListener() {
    }

    @Override
    public void onClick(View v) {
        this.value.onClickGetLicense(v);
    }
}
