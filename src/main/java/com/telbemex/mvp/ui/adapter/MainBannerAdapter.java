/*
 * Declares an empty class with no fields or methods.
 */
package com.telbemex.mvp.ui.adapter;

public class MainBannerAdapter {
}
