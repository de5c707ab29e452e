/*
 * Empty class with no fields or methods; it holds nothing.
 */
package com.telbemex.bean;

public class testbean{
}
