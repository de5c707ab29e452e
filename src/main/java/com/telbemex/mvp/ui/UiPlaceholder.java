/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.telbemex.mvp.ui;

public class UiPlaceholder {
}
