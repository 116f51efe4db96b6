package com.lannoro.pi.utils;

/** What the plate keyboard typed so far (onProcess) and the finished plate (onFinish). */
public interface OnKeyActionListener {
    void onProcess(String text);

    void onFinish(String text);
}
