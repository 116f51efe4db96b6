/*
 * Single-method contract for classes that start a permission request on demand.
 */
package com.lannoro.foundation.android.activity.interfaces;

public interface IRequestPermission
{
    public void requestPermission();
}
