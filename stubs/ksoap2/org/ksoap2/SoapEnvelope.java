// Stand-in for ksoap2, which no registry here serves: only what WebHelper calls.
package org.ksoap2;

/**
 * The SOAP versions an envelope can be written in.
 */
public class SoapEnvelope {

    public static final int VER11 = 110;
}
