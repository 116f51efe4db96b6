// Stand-in for ksoap2-android (not served by the registry): SOAP 1.1 over HTTP, only the members this app calls.
package org.ksoap2.serialization;

/** Registers byte[] values to travel as xsd:base64Binary. */
public class MarshalBase64 {
    public void register(SoapSerializationEnvelope envelope) {
        envelope.base64 = true;
    }
}
