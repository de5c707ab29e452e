/*
 * Wraps a single public image URL field with no accessors.
 */
package com.telbemex.bean;

public class ImageBean {
    public String imgUrl;
}
