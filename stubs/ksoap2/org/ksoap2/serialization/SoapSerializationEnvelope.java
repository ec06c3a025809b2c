// Stand-in for ksoap2, which no registry here serves: only what WebHelper calls.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

/**
 * Writes the request as a SOAP 1.1 envelope. With dotNet the operation's element declares its
 * namespace as the default one, as .NET services expect; otherwise it takes a prefix.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    public boolean dotNet;

    private SoapObject bodyOut;

    /**
     * Only VER11 is written.
     */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = (SoapObject) soapObject;
    }

    public String toXml() {
        String element = dotNet
                ? "<" + bodyOut.name + " xmlns=\"" + bodyOut.namespace + "\" />"
                : "<n0:" + bodyOut.name + " xmlns:n0=\"" + bodyOut.namespace + "\" />";
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + element
                + "</soap:Body></soap:Envelope>";
    }
}
