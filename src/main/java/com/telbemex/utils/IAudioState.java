/*
 * Base for audio states: enter does nothing by default, and handleMessage must be implemented.
 */
package com.telbemex.utils;

import io.rong.imkit.manager.AudioStateMessage;

abstract class IAudioState {
    void enter(){}
    abstract void handleMessage(AudioStateMessage msg);
}
