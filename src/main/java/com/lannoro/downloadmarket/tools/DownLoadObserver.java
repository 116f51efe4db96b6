/*
 * Base RxJava observer for download progress: it stores the subscription's Disposable and the
 * latest DownloadInfo in fields for subclasses, and prints any error's stack trace.
 */
package com.lannoro.downloadmarket.tools;

import com.lannoro.downloadmarket.bean.DownloadInfo;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public abstract class DownLoadObserver implements Observer<DownloadInfo> {

    protected Disposable d;
    protected DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
    }

    @Override
    public void onNext(DownloadInfo value) {
        downloadInfo = value;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
