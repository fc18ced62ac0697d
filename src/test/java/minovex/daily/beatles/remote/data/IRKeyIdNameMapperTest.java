package minovex.daily.beatles.remote.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import minovex.daily.beatles.remote.data.repository.codeset.IRKeyIdNameMapper;
import minovex.daily.beatles.urc.remotelibrary.command.PatternCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IRKeyIdNameMapperTest {

    @Test
    public void keyIdsOfTheRemotePagesGetTheirNamesFromIrKeyXml() {
        AppStart.start();
        String[][] idNames = {{"1", "POWER"}, {"42", "OK"}, {"50", "VOL+"}, {"56", "0"}, {"10195", "-/--"}};
        for (String[] idName : idNames) {
            PatternCommand command = new PatternCommand(38000, "9000,4500,560");
            IRKeyIdNameMapper.map(Integer.valueOf(idName[0]), command);
            assertEquals(idName[1], command.getShowName());
            assertEquals(idName[1], command.getFuncName());
        }
    }
}
