/*
 * Checks that Robolectric starts the application the manifest declares, by asserting that the
 * running application's package name is com.telbemex.
 */
package com.telbemex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HarnessTest {
    @Test
    public void applicationComesFromTheManifest() {
        assertEquals("com.telbemex", RuntimeEnvironment.getApplication().getPackageName());
    }
}
