/*
 * Checks that PatternCommand splits its pattern text at '&' into a primary and an alternate list
 * of comma-separated durations, and that it uses the one list for both when there is no '&'.
 */
package minovex.daily.beatles.urc.remotelibrary.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PatternCommandTest {

    @Test
    public void readsPrimaryAndAlternatePatterns() {
        PatternCommand cmd = new PatternCommand(38000, "9000,4500,560&9000,2250");
        assertEquals(38000, cmd.getCarrierFrequency());
        assertArrayEquals(new int[]{9000, 4500, 560}, cmd.getPattern());
        // setPrimary(false) makes getPattern return the part after '&', here 9000,2250.
        cmd.setPrimary(false);
        assertArrayEquals(new int[]{9000, 2250}, cmd.getPattern());
    }

    @Test
    public void withoutAmpersandBothPatternsAreTheSame() {
        PatternCommand cmd = new PatternCommand(38000, "100,200");
        cmd.setPrimary(false);
        assertArrayEquals(new int[]{100, 200}, cmd.getPattern());
    }
}
