/*
 * Declares an empty final class with no fields or methods.
 */
package com.lannoro.vis.utils;

public final class PlaceholderUtils {
}
