// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.imlib;

import io.rong.imlib.model.HardwareResource;

/** Asks the call modules whether they hold the camera or microphone; there are none here. */
public class IMLibExtensionModuleManager {
    private static final IMLibExtensionModuleManager INSTANCE = new IMLibExtensionModuleManager();

    public static IMLibExtensionModuleManager getInstance() {
        return INSTANCE;
    }

    /** True when a call module holds the resource. */
    public boolean onRequestHardwareResource(HardwareResource.ResourceType type) {
        return false;
    }
}
