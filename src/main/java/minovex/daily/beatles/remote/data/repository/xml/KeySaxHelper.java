/*
 * Collects key definitions from the XML. It captures id, name and display_name text for each key
 * and adds one KeyEntity when the key element closes.
 */
package minovex.daily.beatles.remote.data.repository.xml;

import java.util.ArrayList;

import minovex.daily.beatles.remote.data.entity.KeyEntity;
import minovex.daily.beatles.remote.helper.IntParser;

import org.xml.sax.SAXException;

public class KeySaxHelper extends SaxHelper<ArrayList<KeyEntity>> {

    private int lastId = 0;
    private String lastName = "";
    private String lastShowName = "";

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        // Text directly inside key or any other element is ignored here, including whitespace
        // between child tags.
        switch (topStackTag()) {
            case "id":
                lastId = IntParser.parseIntOrDefault(elementText(), 0);
                break;
            case "name":
                lastName = elementText();
                break;
            case "display_name":
                lastShowName = elementText();
                break;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // The last values carry over between keys. A key without display_name reuses the previous
        // key's, or the empty string for the first key.
        if (qName.equals("key")) {
            data.add(new KeyEntity(lastId, lastName, lastShowName));
        }
        super.endElement(uri, localName, qName);
    }

    @Override
    protected ArrayList<KeyEntity> initData() {
        return new ArrayList<>();
    }
}
