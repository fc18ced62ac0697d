/*
 * Parses a small UPnP device description with the JDK DOM parser and checks that DeviceXmlParser
 * reads the friendlyName, manufacturer, modelName and UDN values of its device element.
 */
package minovex.daily.beatles.urc.remotelibrary.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

public class DeviceXmlParserTest {

    @Test
    public void readsTheDeviceFieldsOfAUpnpDescription() throws Exception {
        String xml = "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device><friendlyName>Living room</friendlyName>"
                + "<manufacturer>DIRECTV</manufacturer><modelName>HR24</modelName><UDN>uuid:1</UDN></device></root>";
        // The factory keeps its default, which is not namespace-aware, so the UPnP xmlns is held
        // only as an attribute and the element names stay unprefixed.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

        assertEquals("Living room", DeviceXmlParser.getFriendlyName(document));
        assertEquals("DIRECTV", DeviceXmlParser.getManufacturer(document));
        assertEquals("HR24", DeviceXmlParser.getModelName(document));
        assertEquals("uuid:1", DeviceXmlParser.getUdn(document));
    }
}
