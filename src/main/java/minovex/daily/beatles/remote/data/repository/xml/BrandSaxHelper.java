/*
 * Builds a list of brands from SAX events. It remembers the id and name element text as it arrives
 * and appends one BrandEntity each time a brand element closes.
 */
package minovex.daily.beatles.remote.data.repository.xml;

import java.util.ArrayList;

import minovex.daily.beatles.remote.data.entity.BrandEntity;
import minovex.daily.beatles.remote.helper.IntParser;

import org.xml.sax.SAXException;

public final class BrandSaxHelper extends SaxHelper<ArrayList<BrandEntity>> {
    private int lastId;
    private String lastName;

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);

        // Runs for every text chunk. Because the base class accumulates the text, the last chunk
        // leaves the full value, and text that cannot be parsed as an int gives an id of 0.
        switch (topStackTag()) {
            case "id":
                lastId = IntParser.parseIntOrDefault(elementText(), 0);
                break;
            case "name":
                lastName = elementText();
                break;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // The fields are never reset. A brand lacking id or name reuses the previous brand's
        // value, and the first one gets 0 or a null name.
        if (qName.equals("brand")) {
            data.add(new BrandEntity(lastId, lastName));
        }
        super.endElement(uri, localName, qName);
    }

    @Override
    protected ArrayList<BrandEntity> initData() {
        return new ArrayList();
    }
}
