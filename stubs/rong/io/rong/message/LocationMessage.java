// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** Only tested with instanceof by the app; no such message is ever made here. */
public abstract class LocationMessage extends MessageContent {
}
