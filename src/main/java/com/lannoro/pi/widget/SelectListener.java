/*
 * Reports a chosen position together with its label.
 */
package com.lannoro.pi.widget;

public interface SelectListener {
    public void onSelected(int pos, String label);
}
