package com.gartatra.jiakao.databinding;

import android.view.View;

import com.gartatra.jiakao.module.home.HomeFragment;

/**
 * Click listener of the home binding: forwards to HomeFragment.onClickMockExam.
 */
public class ExamFragmentClickListener implements View.OnClickListener {
    public HomeFragment value;

    public ExamFragmentClickListener() {
    }

    @Override
    public void onClick(View v) {
        // value must be set before the first click, or this throws NullPointerException.
        this.value.onClickMockExam(v);
    }
}
