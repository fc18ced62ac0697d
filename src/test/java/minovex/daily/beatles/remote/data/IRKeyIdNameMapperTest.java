/*
 * Checks how IR key ids get their names and how the XML handlers read names. The first test maps
 * several key ids onto fresh PatternCommands after AppStart has initialized the mapper, and
 * expects both the show name and the function name to be set. It then shuts the engine down and
 * starts it and the mapper again on the same Application. The second test feeds small XML strings
 * to KeySaxHelper and DeviceTypeSaxHelper and expects an escaped ampersand to come back inside a
 * single name.
 */
package minovex.daily.beatles.remote.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import minovex.daily.beatles.remote.data.repository.codeset.IRKeyIdNameMapper;
import minovex.daily.beatles.remote.data.repository.xml.DeviceTypeSaxHelper;
import minovex.daily.beatles.remote.data.repository.xml.KeySaxHelper;
import minovex.daily.beatles.urc.remotelibrary.command.PatternCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xml.sax.InputSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IRKeyIdNameMapperTest {

    @Test
    public void keyIdsOfTheRemotePagesGetTheirNamesFromIrKeyXml() {
        Application app = AppStart.start();
        // Pairs of key id and expected name, from a one-digit id up to 10195.
        String[][] idNames = {{"1", "POWER"}, {"42", "OK"}, {"50", "VOL+"}, {"56", "0"}, {"10195", "-/--"}};
        for (String[] idName : idNames) {
            // A new command for each id, so a name left over from an earlier mapping cannot make a
            // check pass.
            PatternCommand command = new PatternCommand(38000, "9000,4500,560");
            IRKeyIdNameMapper.map(Integer.valueOf(idName[0]), command);
            assertEquals(idName[1], command.getShowName());
            assertEquals(idName[1], command.getFuncName());
        }

        // The assets are the application's: shut down and started again, the engine still reads them.
        DataEngine.getInstance().shutDown();
        DataEngine.getInstance().startUp(app);
        // The restart follows AppStart's order, engine first and then the mapper. The test passes
        // if neither throws.
        IRKeyIdNameMapper.init(app);
    }

    @Test
    public void namesKeepTheTextAroundEntityReferences() throws Exception {
        SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
        KeySaxHelper keys = new KeySaxHelper();
        // SAX may deliver the text around &amp; in several characters calls, so the expected name
        // shows that the pieces are joined rather than only the last one kept.
        parser.parse(new InputSource(new StringReader(
                "<keys><key><id>7</id><name>CH &amp; VOL</name></key></keys>")), keys);
        assertEquals("CH & VOL", keys.getData().get(0).getName());

        DeviceTypeSaxHelper types = new DeviceTypeSaxHelper();
        // The same parser is reused for the second handler.
        parser.parse(new InputSource(new StringReader(
                "<device_types><device_type><id>2</id><name>TV &amp; Box</name></device_type></device_types>")), types);
        assertEquals("TV & Box", types.getData().get(0).getTypeName());
    }
}
