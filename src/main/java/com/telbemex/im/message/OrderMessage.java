/*
 * Declares an empty class with no fields or methods.
 */
package com.telbemex.im.message;

public class OrderMessage {
}
