package app.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.util2.ByteArrayUtils.ArrayPosition;
import org.junit.Test;

/** The byte rules of app.util2, and its digit rule as the car list reads owner ids. */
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
    public void carListKeepsOnlyAllDigitOwnerIds() {
        // EntityUtils reads the vehicle service's car rows; StringUtils.isDigits decides whether the owner uid is taken.
        assertEquals(42, com.lannoro.pi.utils.EntityUtils.fromJson("{\"uniqueidentifier\":\"CAR-1\",\"ownerUid\":\"42\"}").getOwnerUid());
        assertEquals(0, com.lannoro.pi.utils.EntityUtils.fromJson("{\"uniqueidentifier\":\"CAR-2\",\"ownerUid\":\"4x2\"}").getOwnerUid());
        assertEquals(0, com.lannoro.pi.utils.EntityUtils.fromJson("{\"uniqueidentifier\":\"CAR-3\",\"ownerUid\":\"\"}").getOwnerUid());
    }
}
