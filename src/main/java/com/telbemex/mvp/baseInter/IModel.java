/*
 * Empty marker interface for model types; it declares no methods.
 */
package com.telbemex.mvp.baseInter;

public interface IModel {
}
