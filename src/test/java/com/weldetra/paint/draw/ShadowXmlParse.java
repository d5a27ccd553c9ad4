/*
 * Shadows android.util.Xml's stream parse for test classes that list it in @Config(shadows=...),
 * feeding the whole stream through a JDK SAX reader to the caller's ContentHandler.
 */
package com.weldetra.paint.draw;

import android.util.Xml;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * Robolectric lacks the native Expat parser behind Xml.parse(InputStream, ...): this parses with
 * the JDK's SAX parser instead, namespace-aware as Expat is.
 */
@Implements(Xml.class)
public class ShadowXmlParse {
    /**
     * The encoding argument is ignored; the SAX parser detects the encoding from the bytes and the
     * XML declaration.
     */
    @Implementation
    protected static void parse(InputStream in, Xml.Encoding encoding, ContentHandler contentHandler) throws IOException, SAXException {
        try {
            // newDefaultInstance uses the JDK's built-in parser without any service lookup.
            SAXParserFactory factory = SAXParserFactory.newDefaultInstance();
            factory.setNamespaceAware(true);
            XMLReader reader = factory.newSAXParser().getXMLReader();
            reader.setContentHandler(contentHandler);
            reader.parse(new InputSource(in));
        } catch (ParserConfigurationException e) {
            // Configuration failures are wrapped as SAXException to keep Xml.parse's declared
            // exceptions; IOException from parse passes straight through.
            throw new SAXException(e);
        }
    }
}
