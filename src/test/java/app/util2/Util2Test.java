package app.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** app.util2's digit rule as the car list reads owner ids. */
public class Util2Test {

    @Test
    public void carListKeepsOnlyAllDigitOwnerIds() {
        // EntityUtils reads the vehicle service's car rows; StringUtils.isDigits decides whether the owner uid is taken.
        assertEquals(42, com.lannoro.pi.utils.EntityUtils.fromJson("{\"uniqueidentifier\":\"CAR-1\",\"ownerUid\":\"42\"}").getOwnerUid());
        assertEquals(0, com.lannoro.pi.utils.EntityUtils.fromJson("{\"uniqueidentifier\":\"CAR-2\",\"ownerUid\":\"4x2\"}").getOwnerUid());
        assertEquals(0, com.lannoro.pi.utils.EntityUtils.fromJson("{\"uniqueidentifier\":\"CAR-3\",\"ownerUid\":\"\"}").getOwnerUid());
    }
}
