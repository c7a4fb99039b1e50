/*
 * Exercises ReplayWindow through reset, accept and isAcceptable. A number is refused once it has
 * been accepted, or once it falls too far behind the highest accepted number. Numbers skipped
 * inside the window stay acceptable until they are accepted.
 */
package com.milalia.eptt.jcommon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The anti-replay window that voice privacy checks each received frame against. */
public class ReplayWindowTest {

    @Test
    public void acceptedAndOldNumbersAreRefusedWhileSkippedOnesStayAcceptable() {
        ReplayWindow window = new ReplayWindow();
        window.reset(5);
        assertTrue(window.isAcceptable(5));
        window.accept(5);
        assertFalse(window.isAcceptable(5));

        window.accept(8);
        assertFalse(window.isAcceptable(8));
        assertTrue(window.isAcceptable(6));
        assertTrue(window.isAcceptable(7));
        window.accept(6);
        assertFalse(window.isAcceptable(6));
        assertTrue(window.isAcceptable(7));
        assertTrue(window.isAcceptable(9));

        // Moving the top to 100 leaves 7 too far behind to accept, while 99, just below the new
        // top and never accepted, still passes.
        window.accept(100);
        assertFalse(window.isAcceptable(7));
        assertTrue(window.isAcceptable(99));
    }

    @Test
    public void oldTopStaysRefusedWhenANumberArrivesExactly32Ahead() {
        ReplayWindow window = new ReplayWindow();
        window.reset(5);
        window.accept(5);
        window.accept(8);
        // 40 is exactly 32 above the old top of 8; after that shift 8 must still count as seen,
        // while 39 was never accepted and stays open.
        window.accept(40);
        assertFalse(window.isAcceptable(8));
        assertFalse(window.isAcceptable(40));
        assertTrue(window.isAcceptable(39));
    }

    @Test
    public void sequenceNumbersWrapAround() {
        ReplayWindow window = new ReplayWindow();
        // -1 is the top of the unsigned 32-bit range, so 0 counts as the number right after it and
        // moves the window forward.
        window.reset(-1);
        window.accept(-1);
        assertTrue(window.isAcceptable(0));
        window.accept(0);
        assertFalse(window.isAcceptable(-1));
        assertFalse(window.isAcceptable(0));
    }
}
