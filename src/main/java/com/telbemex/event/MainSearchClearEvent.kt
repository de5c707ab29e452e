/*
 * Carries no fields, so only its type tells one instance from another.
 */
package com.telbemex.event

class MainSearchClearEvent {
}
