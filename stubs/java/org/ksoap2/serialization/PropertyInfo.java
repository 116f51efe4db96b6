// Stand-in for ksoap2-android (not served by the registry): SOAP 1.1 over HTTP, only the members this app calls.
package org.ksoap2.serialization;

/** A named value of a SoapObject. */
public class PropertyInfo {
    public String name;
    public String namespace;
    public Object value;

    public String getName() { return name; }

    public Object getValue() { return value; }

    @Override
    public String toString() {
        return name + " : " + value;
    }
}
