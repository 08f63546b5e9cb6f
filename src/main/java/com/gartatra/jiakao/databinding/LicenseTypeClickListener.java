package com.gartatra.jiakao.databinding;

import android.view.View;

import com.gartatra.jiakao.module.home.HomeFragment;

/**
 * Click listener of the home binding: forwards to HomeFragment.onClickLicenseType.
 */
public class LicenseTypeClickListener implements View.OnClickListener {
    /**
     * This must be set before the first click, because onClick uses it without a check.
     */
    public HomeFragment value;

    public LicenseTypeClickListener() {
    }

    @Override
    public void onClick(View v) {
        this.value.onClickLicenseType(v);
    }
}
