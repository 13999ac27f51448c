/*
 * Pins down the Status values from StatusCodes and MessageStatus: which ones count as success or
 * error, that equality depends on both the status code and the throwable, and how ErrorCode
 * entries and ErrorCodes.getErrorString render codes.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.netflix.games.errors.ErrorCodes;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;

import errors.ErrorCategory;
import errors.ErrorCode;

import org.junit.Test;

public class StatusMappingTest {
    @Test
    public void codesAtZeroOrAboveSucceedAndNegativeOnesAreErrors() {
        for (Status ok : new Status[] {StatusCodes.OK, StatusCodes.NONE, StatusCodes.ACTION, StatusCodes.DEFAULT}) {
            assertTrue(ok.isSuccess());
            assertFalse(ok.isError());
        }
        // The platform is not ready while its status is pending or timed out
        for (Status failed : new Status[] {StatusCodes.PENDING, StatusCodes.TIMEOUT, new MessageStatus(StatusCode.GAME_NOT_RELEASED)}) {
            assertFalse(failed.isSuccess());
            assertTrue(failed.isError());
        }
    }

    @Test
    public void statusesWithTheSameCodeAndCauseAreEqual() {
        MessageStatus failed = new MessageStatus(StatusCode.FAILED);
        assertEquals(StatusCodes.FAILED, failed);
        // Setting a throwable on a status that equalled StatusCodes.FAILED makes the two unequal,
        // so the cause takes part in equals.
        failed.throwable = new IllegalStateException();
        assertNotEquals(StatusCodes.FAILED, failed);
        // Two different constants must also compare unequal when neither has a throwable.
        assertNotEquals(StatusCodes.FAILED, StatusCodes.GENERIC_FAILURE);
        assertThrows(IllegalArgumentException.class, () -> new MessageStatus(null));
    }

    @Test
    public void errorTableCodesCarryTheirOffsetAndUnknownCodesReadAsNumbers() {
        // CODE_4059 holds 104059, which is its table number 4059 plus an offset of 100000, and it
        // sits in the MESSAGE category.
        assertEquals(104059, ErrorCode.CODE_4059.code);
        assertEquals(ErrorCategory.MESSAGE, ErrorCode.CODE_4059.category);
        // A code with no table entry, here 12345, comes back as its decimal digits.
        assertEquals("12345", ErrorCodes.INSTANCE.getErrorString(12345));
    }
}
