/*
 * Subclasses FileProvider unchanged, inheriting its content-URI file sharing.
 */
package com.lannoro.tools.base;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
    public MyFileProvider() {
        super();
    }
}
