// Stand-in back-end (stubs/server/backend): SOAP 1.1 reading and writing for the user centre and
// vehicle services. A request body's first element names the operation; its child elements are
// the parameters (an element with children, as ksoap2 writes a Vector, becomes a list of texts).
// An answer is <return>text</return>, or <return><item>..</item>...</return> for a list, or a
// soap:Fault with a faultcode and faultstring.
package backend;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class Soap {

    /** One parsed call: the operation and its parameters (String or List of String). */
    static final class Call {
        final String operation;
        final String namespace;
        final Map<String, Object> params = new LinkedHashMap<>();

        Call(String operation, String namespace) {
            this.operation = operation;
            this.namespace = namespace;
        }

        String str(String key) {
            Object v = params.get(key);
            return v == null ? "" : v.toString();
        }

        int integer(String key, int dflt) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        @SuppressWarnings("unchecked")
        List<String> list(String key) {
            Object v = params.get(key);
            if (v instanceof List) return (List<String>) v;
            List<String> one = new ArrayList<>();
            if (v != null && !v.toString().isEmpty()) one.add(v.toString());
            return one;
        }
    }

    private Soap() {
    }

    static Call parse(byte[] body) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Not namespace-aware: a client may bind its method prefix to the empty namespace (xmlns:n0="").
        f.setExpandEntityReferences(false);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
        Element bodyEl = firstChild(env, "Body");
        Element op = bodyEl == null ? null : firstChild(bodyEl, null);
        if (op == null) throw new IllegalArgumentException("no operation in the SOAP body");
        String prefix = op.getNodeName().contains(":") ? op.getNodeName().substring(0, op.getNodeName().indexOf(':')) : "";
        Call call = new Call(local(op), op.getAttribute(prefix.isEmpty() ? "xmlns" : "xmlns:" + prefix));
        for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) continue;
            Element p = (Element) n;
            if (firstChild(p, null) != null) {
                List<String> items = new ArrayList<>();
                for (Node c = p.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (c instanceof Element) items.add(c.getTextContent());
                }
                call.params.put(local(p), items);
            } else {
                call.params.put(local(p), p.getTextContent());
            }
        }
        return call;
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(local(n)))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String local(Node n) {
        String name = n.getNodeName();
        return name.substring(name.indexOf(':') + 1);
    }

    /** The answer envelope; result is a String or a List of Strings. */
    static String answer(Call call, Object result) {
        StringBuilder sb = new StringBuilder(head());
        String tag = call.namespace.isEmpty() ? call.operation + "Response" : "ns1:" + call.operation + "Response";
        sb.append('<').append(tag);
        if (!call.namespace.isEmpty()) sb.append(" xmlns:ns1=\"").append(escape(call.namespace)).append('"');
        sb.append("><return>");
        if (result instanceof List) {
            for (Object item : (List<?>) result) {
                sb.append("<item>").append(escape(String.valueOf(item))).append("</item>");
            }
        } else {
            sb.append(escape(String.valueOf(result)));
        }
        sb.append("</return></").append(tag).append('>');
        return sb.append(tail()).toString();
    }

    static String fault(String code, String message) {
        return head() + "<soap:Fault><faultcode>" + escape(code) + "</faultcode><faultstring>"
                + escape(message) + "</faultstring></soap:Fault>" + tail();
    }

    private static String head() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope "
                + "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>";
    }

    private static String tail() {
        return "</soap:Body></soap:Envelope>";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
