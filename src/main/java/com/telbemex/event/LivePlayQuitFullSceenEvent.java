/*
 * Declares an empty class, so its instances carry no data beyond their type.
 */
package com.telbemex.event;

public class LivePlayQuitFullSceenEvent {
}
