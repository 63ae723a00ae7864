// Stand-in for zxing-library (com.uuzuche.lib_zxing): the scanner fragment. The camera is a
// device, so this one only shows the layout the app hands over through CodeUtils.setFragmentArgs
// and keeps the AnalyzeCallback; decoding works on picked images (CodeUtils.analyzeBitmap).
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        CodeUtils.torchContext = context.getApplicationContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt(CodeUtils.LAYOUT_ID), container, false);
    }
}
