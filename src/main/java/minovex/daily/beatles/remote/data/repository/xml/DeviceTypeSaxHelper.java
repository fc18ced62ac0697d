/*
 * Turns device_type elements in the XML into DeviceTypeEntity objects. Each entry's id and name
 * text is captured while inside it, and the entity is added when the element closes.
 */
package minovex.daily.beatles.remote.data.repository.xml;

import java.util.ArrayList;

import minovex.daily.beatles.remote.data.entity.DeviceTypeEntity;
import minovex.daily.beatles.remote.helper.IntParser;

import org.xml.sax.SAXException;

public final class DeviceTypeSaxHelper extends SaxHelper<ArrayList<DeviceTypeEntity>> {
    private int lastId = 0;
    private String lastName = "";

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);

        switch (topStackTag()) {
            case "id":
                // Re-parsed on each chunk of accumulated text: chunks "1" then "2" set 1 and then
                // 12, so the final value is the whole number. Text that cannot be parsed gives 0.
                lastId = IntParser.parseIntOrDefault(elementText(), 0);
                break;
            case "name":
                lastName = elementText();
                break;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Built before super.endElement pops the tag. An entry missing id or name keeps the
        // previous entry's value, starting from 0 and the empty string.
        if (qName.equals("device_type")) {
            data.add(new DeviceTypeEntity(lastId, lastName));
        }
        super.endElement(uri, localName, qName);
    }

    @Override
    protected ArrayList<DeviceTypeEntity> initData() {
        return new ArrayList<>();
    }
}
