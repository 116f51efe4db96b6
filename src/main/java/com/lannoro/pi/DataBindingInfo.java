/*
 * Empty public class with no fields or methods.
 */
package com.lannoro.pi;

public class DataBindingInfo {
}
