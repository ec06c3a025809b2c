/*
 * Makes parameterless SOAP 1.1 calls with ksoap2 to Constant.BASE_URL under the tempuri namespace.
 * SoapCall builds the request, then SetEnvelope wraps it in an envelope and creates a transport,
 * and the raw response text is returned. request, envelope and transport are shared fields that
 * are replaced on every call.
 */
package com.brirotra.abvcompany.webservice;

import android.annotation.SuppressLint;

import com.brirotra.abvcompany.Constant;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

@SuppressLint("HandlerLeak")
public class WebHelper {

    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = Constant.BASE_URL;


    public int nlength;
    private String all_reponse_code = "";
    SoapSerializationEnvelope envelope;
    HttpTransportSE transport;
    SoapObject request = null;
    SoapObject objMessages = null;

    public WebHelper() {
    }

    /**
     * Returns the raw response XML from responseDump, not parsed results; any failure returns
     * null.
     */
    public String SoapCall(String MethodName) {

        // The action is the namespace followed directly by the method name, so "SelectMenu" yields
        // the namespace string ending in SelectMenu.
        String SOAP_ACTION = WSDL_TARGET_NAMESPACE + MethodName;
        request = new SoapObject(WSDL_TARGET_NAMESPACE, MethodName);

        // This must come after request is assigned, because SetEnvelope puts the current request
        // into the envelope.
        SetEnvelope();

        try {
            transport.call(SOAP_ACTION, envelope);
            return transport.responseDump;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calls the "SelectMenu" operation.
     */
    public String SelectMenuCall() {
        return SoapCall("SelectMenu");
    }

    protected void SetEnvelope() {
        try {
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet tells ksoap2 to format the body the way .NET SOAP services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            transport = new HttpTransportSE(SOAP_ADDRESS);
            // debug is what makes ksoap2 record responseDump, which SoapCall returns.
            transport.debug = true;

        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }
    }
}
