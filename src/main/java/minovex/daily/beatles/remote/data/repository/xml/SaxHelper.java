/*
 * Base SAX handler that tracks the stack of open element names and the text of the innermost open
 * element, so subclasses can read both in characters and endElement. The result object is created
 * once by initData in the constructor and returned by getData. Subclasses call super.characters
 * first so the text includes the current chunk, and call super.endElement last so the closing tag
 * is still on top when they check it.
 */
package minovex.daily.beatles.remote.data.repository.xml;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class SaxHelper<T> extends DefaultHandler {
    private Stack<String> tagStack;
    protected T data;
    /**
     * Text of the innermost open element so far; the parser may hand it over in several pieces.
     */
    private final StringBuilder elementText = new StringBuilder();

    public SaxHelper() {
        tagStack = new Stack<>();
        // Runs before subclass field initializers, so initData must not rely on subclass fields;
        // the shown subclasses only return a new list.
        data = initData();
    }

    protected String topStackTag() {
        // Returns the empty string when no element is open, so switches on the result never
        // receive null.
        return tagStack.isEmpty() ? "" : tagStack.peek();
    }

    protected abstract T initData();

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        if (!tagStack.isEmpty()) {
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        tagStack.push(qName);
        // Reset only at start tags. After a child closes, parent text appends to the child's old
        // text until the next start tag.
        elementText.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        elementText.append(ch, start, length);
    }

    protected String elementText() {
        return elementText.toString();
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // Pops only when the closing name matches the top. A SAX parser reports well-formed XML in
        // matching pairs, so the stack stays aligned.
        if (!tagStack.isEmpty() && tagStack.peek().equals(qName)) {
            tagStack.pop();
        }
    }

    public T getData() {
        return data;
    }
}
