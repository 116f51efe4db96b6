// Stand-in for ksoap2-android (not served by the registry): SOAP 1.1 over HTTP, only the members this app calls.
package org.ksoap2.serialization;

import android.util.Base64;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Writes bodyOut as a SOAP 1.1 envelope (section-5 encoding with xsi:type on each value) and reads a response envelope
 * into bodyIn: the first element of the Body becomes a SoapObject whose children are SoapPrimitive (text only) or
 * SoapObject named anyType (with child elements), or a SoapFault.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    boolean base64;

    /**
     * The version is kept but never read here: the envelope is always written with the SOAP 1.1
     * namespace, whereas ksoap2 writes the SOAP 1.2 envelope namespace for VER12.
     */
    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** The first value of the response element; a fault is thrown. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) throw (SoapFault) bodyIn;
        if (bodyIn instanceof SoapObject) {
            SoapObject body = (SoapObject) bodyIn;
            return body.getPropertyCount() == 0 ? null : body.getProperty(0);
        }
        return null;
    }

    // ---- writing ----

    public byte[] createRequestData() {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD)
                .append("\" xmlns:c=\"").append(ENC).append("\" xmlns:v=\"").append(ENV).append("\">");
        sb.append("<v:Header />");
        sb.append("<v:Body>");
        if (bodyOut instanceof SoapObject) {
            SoapObject so = (SoapObject) bodyOut;
            sb.append("<n0:").append(so.getName()).append(" id=\"o0\" c:root=\"1\" xmlns:n0=\"")
                    .append(escape(so.getNamespace() == null ? "" : so.getNamespace())).append("\">");
            writeProperties(sb, so);
            sb.append("</n0:").append(so.getName()).append('>');
        }
        sb.append("</v:Body></v:Envelope>");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private void writeProperties(StringBuilder sb, SoapObject so) {
        for (PropertyInfo p : so.properties) writeElement(sb, p.name, p.value);
    }

    private void writeElement(StringBuilder sb, String name, Object value) {
        if (value == null) {
            // This stub writes i:nil for every version, while ksoap2 writes i:null below VER12.
            sb.append('<').append(name).append(" i:nil=\"true\" />");
            return;
        }
        if (value instanceof SoapObject) {
            sb.append('<').append(name).append('>');
            writeProperties(sb, (SoapObject) value);
            sb.append("</").append(name).append('>');
            return;
        }
        // Any Collection is written as an array here, while ksoap2 writes only a Vector this way.
        if (value instanceof Collection) {
            Collection<?> items = (Collection<?>) value;
            sb.append('<').append(name).append(" i:type=\"c:Array\" c:arrayType=\"d:anyType[")
                    .append(items.size()).append("]\">");
            for (Object item : items) writeElement(sb, "item", item);
            sb.append("</").append(name).append('>');
            return;
        }
        String type;
        String text;
        if (value instanceof byte[] && base64) {
            type = "d:base64Binary";
            text = Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            type = "d:int";
            text = value.toString();
        } else if (value instanceof Long) {
            type = "d:long";
            text = value.toString();
        } else if (value instanceof Boolean) {
            type = "d:boolean";
            text = value.toString();
        } else if (value instanceof Double) {
            type = "d:double";
            text = value.toString();
        } else if (value instanceof Float) {
            type = "d:float";
            text = value.toString();
        } else {
            // Any other value, and a byte[] when MarshalBase64 was not registered, becomes its
            // toString() as a string here, where ksoap2 throws "Cannot serialize".
            type = "d:string";
            text = value.toString();
        }
        sb.append('<').append(name).append(" i:type=\"").append(type).append("\">")
                .append(escape(text)).append("</").append(name).append('>');
    }

    static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\r': sb.append("&#13;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    // ---- reading ----

    public void parseResponse(byte[] xml) throws XmlPullParserException, IOException {
        Document doc;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
        } catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
            throw new XmlPullParserException("unreadable SOAP response: " + e.getMessage());
        }
        Element envelope = doc.getDocumentElement();
        if (!"Envelope".equals(local(envelope))) throw new XmlPullParserException("expected: Envelope, found: " + local(envelope));
        Element body = null;
        for (Element e : children(envelope)) {
            if ("Body".equals(local(e))) body = e;
        }
        if (body == null) throw new XmlPullParserException("expected: Body");
        List<Element> content = children(body);
        if (content.isEmpty()) {
            bodyIn = null;
            return;
        }
        Element first = content.get(0);
        if ("Fault".equals(local(first))) {
            SoapFault fault = new SoapFault();
            for (Element e : children(first)) {
                String n = local(e);
                if ("faultcode".equals(n)) fault.faultcode = e.getTextContent().trim();
                else if ("faultstring".equals(n)) fault.faultstring = e.getTextContent().trim();
                else if ("faultactor".equals(n)) fault.faultactor = e.getTextContent().trim();
            }
            bodyIn = fault;
        } else {
            bodyIn = readObject(first, first.getNamespaceURI(), local(first));
        }
    }

    private static SoapObject readObject(Element element, String namespace, String name) {
        SoapObject so = new SoapObject(namespace, name);
        // Children are taken as they stand: href and id references are not resolved here, unlike
        // ksoap2.
        for (Element child : children(element)) so.addProperty(local(child), readValue(child));
        return so;
    }

    private static Object readValue(Element element) {
        if ("true".equals(element.getAttributeNS(XSI, "nil")) || "1".equals(element.getAttributeNS(XSI, "nil"))) return null;
        // A nested or empty element without xsi:type is read as the library does: an anyType object of the schema namespace.
        if (!children(element).isEmpty() || element.getTextContent().isEmpty()) return readObject(element, XSD, "anyType");
        return new SoapPrimitive(element.getNamespaceURI(), local(element), element.getTextContent());
    }

    private static String local(Node node) {
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }

    private static List<Element> children(Element parent) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) list.add((Element) n);
        }
        return list;
    }
}
