/*
 * Declares an empty class with no fields or methods.
 */
package com.telbemex.widget.live;

public class LiveVideoEmptyView{
}
