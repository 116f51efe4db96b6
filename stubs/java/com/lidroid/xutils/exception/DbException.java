// Stand-in for xUtils 2 (com.lidroid.xutils, not served by the registry): a small SQLite object store, only the members this app calls.
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
