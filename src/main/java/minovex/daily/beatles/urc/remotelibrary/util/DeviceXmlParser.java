/*
 * Reads a UPnP device description. fetchDocument downloads the XML at a URL with OkHttp and parses
 * it into a DOM Document, and the getters each pull one field out of it. Every getter takes the
 * first device element found anywhere below the root and scans only its direct children for a name
 * that matches in any case, returning that child's text or null. fetchDocument returns null when
 * the download or the parse fails, so callers must check its result before passing it to a getter.
 */
package minovex.daily.beatles.urc.remotelibrary.util;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public final class DeviceXmlParser {
    public static String getFriendlyName(Document document) {
        Element rootElement = document.getDocumentElement();
        // getElementsByTagName lists elements in document order, so item(0) is the outermost
        // device, ahead of any nested device; the document must contain a device element, since
        // item(0) is null otherwise.
        Node deviceElem = rootElement.getElementsByTagName("device").item(0);

        for (int i = 0; i < deviceElem.getChildNodes().getLength(); i++) {
            Node node = deviceElem.getChildNodes().item(i);
            // Only direct children are tested, and toLowerCase lets friendlyName, FRIENDLYNAME and
            // friendlyname all match.
            if (node.getNodeName().toLowerCase().equals("friendlyname")) {
                // getTextContent joins the text of the node and all of its descendants.
                return node.getTextContent();
            }
        }
        return null;
    }

    public static String getManufacturer(Document document) {
        Element rootElement = document.getDocumentElement();
        Node deviceElem = rootElement.getElementsByTagName("device").item(0);

        for (int i = 0; i < deviceElem.getChildNodes().getLength(); i++) {
            Node node = deviceElem.getChildNodes().item(i);
            // Only a child named "manufacturer", in any case, matches.
            if (node.getNodeName().toLowerCase().equals("manufacturer")) {
                return node.getTextContent();
            }
        }
        return null;
    }

    public static String getModelName(Document document) {
        Element rootElement = document.getDocumentElement();
        Node deviceElem = rootElement.getElementsByTagName("device").item(0);

        for (int i = 0; i < deviceElem.getChildNodes().getLength(); i++) {
            Node node = deviceElem.getChildNodes().item(i);
            // Only a child named "modelName", in any case, matches.
            if (node.getNodeName().toLowerCase().equals("modelname")) {
                return node.getTextContent();
            }
        }
        return null;
    }

    public static Document fetchDocument(String url) {
        Document result = null;
        OkHttpClient client = new OkHttpClient();
        try {
            // execute runs the request synchronously on the calling thread, so this must not be
            // called on the Android main thread.
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // the description comes from the network, so external entities stay off
            factory.setExpandEntityReferences(false);
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // not every parser knows these features
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            // The body is parsed without checking the HTTP status, so a reply that is not XML ends
            // in the SAXException branch.
            result = builder.parse(response.body().byteStream());
            response.close();
        } catch (IOException e) {
            // Failures are only printed, and result stays null.
            e.printStackTrace();
        } catch (SAXException | ParserConfigurationException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getUdn(Document xmlDocument) {
        Element rootElement = xmlDocument.getDocumentElement();
        Node deviceElem = rootElement.getElementsByTagName("device").item(0);

        for (int i = 0; i < deviceElem.getChildNodes().getLength(); i++) {
            Node node = deviceElem.getChildNodes().item(i);
            // Matches a child named UDN in any case.
            if (node.getNodeName().toLowerCase().equals("udn")) {
                return node.getTextContent();
            }
        }
        return null;
    }
}
