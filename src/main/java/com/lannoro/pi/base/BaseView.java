/*
 * Declares no methods; it serves only as a shared supertype for views.
 */
package com.lannoro.pi.base;

public interface BaseView {
}
