/*
 * Checks that the amount field adds its unit after typed digits, keeps the caret among the digits,
 * and empties once no digit is left.
 */
package com.telbemex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallet's amount field: digits followed by the unit, the cursor kept on the digits. */
@RunWith(RobolectricTestRunner.class)
public class AddUnitEditTextTest {

    @Test
    public void typedDigitsGetTheUnitAndTheCursorStaysBeforeIt() {
        AddUnitEditText et = new AddUnitEditText(RuntimeEnvironment.getApplication());
        et.setText("12");
        assertEquals("12蛙币", et.getText().toString());
        // Index 2 is the end of "12", so the caret never sits inside the unit suffix.
        assertTrue(et.getSelectionEnd() <= 2);

        et.getText().insert(2, "3");
        assertEquals("123蛙币", et.getText().toString());

        // Asking for the very end, index 5 of "123蛙币", is pulled back to 3, just after the last
        // digit.
        et.setSelection(et.getText().length());
        assertEquals(3, et.getSelectionStart());
        assertEquals(3, et.getSelectionEnd());
    }

    @Test
    public void removingTheLastDigitEmptiesTheField() {
        AddUnitEditText et = new AddUnitEditText(RuntimeEnvironment.getApplication());
        et.setText("5蛙币");
        // Removing the only digit drops the unit too, so the field is not left holding the suffix
        // alone.
        et.getText().delete(0, 1);
        assertEquals("", et.getText().toString());
    }
}
