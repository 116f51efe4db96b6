package com.lannoro.tools.base;

import android.support.v4.content.FileProvider;

/**
 * Empty subclass giving a distinct FileProvider class name for its own provider entry.
 */
public class MyFileProvider extends FileProvider {
    public MyFileProvider() {
        super();
    }
}
