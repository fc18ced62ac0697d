/*
 * Holds a process-wide map from IR key id to key name and stamps those names onto IR commands. The
 * map is filled from the IrKey.xml asset through a SAX parse with KeySaxHelper, or merged from a
 * supplied map. CodeSetNetRepoV1 consults it while building code sets, so it needs filling before
 * those are built.
 */
package minovex.daily.beatles.remote.data.repository.codeset;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import minovex.daily.beatles.remote.data.entity.KeyEntity;
import minovex.daily.beatles.remote.data.repository.xml.KeySaxHelper;
import minovex.daily.beatles.urc.remotelibrary.command.IrCommand;

import org.xml.sax.SAXException;

public final class IRKeyIdNameMapper {
    private static Map<Integer, String> idNames = new HashMap<>();
    private static final String FILENAME = "IrKey.xml";

    /**
     * Parse and IO failures are printed and swallowed, leaving the map without this file's
     * entries; the size is logged either way.
     */
    public static void init(Context context) {
        try {
            InputStream in = context.getAssets().open(FILENAME);
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            KeySaxHelper keySaxHelper = new KeySaxHelper();
            parser.parse(in, keySaxHelper);
            ArrayList<KeyEntity> keyEntities = keySaxHelper.getData();
            for (KeyEntity k : keyEntities) {
                idNames.put(k.getId(), k.getName());
            }
            in.close();
        } catch (ParserConfigurationException | SAXException | IOException e) {
            e.printStackTrace();
        }
        Log.d("sam.park", "key map init success");
        Log.d("sam.park", "key map size: " + idNames.size());
    }


    /**
     * Entries are added to the existing map; an id already present takes the new name.
     */
    public static void init(Map<Integer, String> keyMap) {
        idNames.putAll(keyMap);
    }

    public static void map(Integer id, IrCommand irCommand){
        if(idNames.containsKey(id)){
            irCommand.setShowName(idNames.get(id));
            irCommand.setFuncName(idNames.get(id));
        }
    }
}
