/*
 * Declares an empty public class with no fields or methods.
 */
package com.telbemex.utils;

public class JSONUtils {
}
