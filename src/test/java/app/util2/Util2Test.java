package app.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util2.ByteArrayUtils.ArrayPosition;
import org.junit.Test;

/** The byte and string rules the car link's framing and the account forms rest on. */
public class Util2Test {

    @Test
    public void padAndTrimUndoEachOther() throws Exception {
        byte[] data = {1, 0, 2};
        byte[] back = ByteArrayUtils.pad(data, (byte) '0', 6, ArrayPosition.BACK);
        assertArrayEquals(new byte[] {1, 0, 2, '0', '0', '0'}, back);
        assertArrayEquals(data, ByteArrayUtils.trim(back, (byte) '0', ArrayPosition.BACK));
        byte[] front = ByteArrayUtils.pad(data, (byte) '0', 5, ArrayPosition.FRONT);
        assertArrayEquals(data, ByteArrayUtils.trim(front, (byte) '0', ArrayPosition.FRONT));
        assertArrayEquals(new byte[0], ByteArrayUtils.trim(new byte[] {'0', '0'}, (byte) '0', ArrayPosition.FRONT));
        assertArrayEquals(new byte[] {1, 2}, ByteArrayUtils.trim(new byte[] {'0', 1, '0', 2}, (byte) '0', ArrayPosition.ANYWHERE));
    }

    @Test
    public void phoneNumbersAndHexDigits() {
        assertTrue(StringUtils.isPhoneNumber("13812345678"));
        assertFalse(StringUtils.isPhoneNumber("1|812345678"));
        assertFalse(StringUtils.isPhoneNumber(null));
        assertEquals(10, StringUtils.hexValue('a'));
        assertEquals(15, StringUtils.hexValue('F'));
        assertEquals("name", StringUtils.removeExtension("name"));
    }
}
