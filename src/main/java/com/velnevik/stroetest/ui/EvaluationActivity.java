/*
 * Displays the activity_evaluation layout; its btnfind handler does nothing when called.
 */
package com.velnevik.stroetest.ui;

import android.os.Bundle;
import android.view.View;

import com.velnevik.stroetest.R;

public class EvaluationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
    }

    public void btnfind(View view) {

    }
}
