/*
 * Callback contract for a single, argument-free click event.
 */
package com.lannoro.pi.widget;

public interface ActionListener {
    void onClick();
}
