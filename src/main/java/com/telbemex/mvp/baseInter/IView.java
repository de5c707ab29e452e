/*
 * Empty marker interface that every view type extends.
 */
package com.telbemex.mvp.baseInter;

public interface IView {
}
