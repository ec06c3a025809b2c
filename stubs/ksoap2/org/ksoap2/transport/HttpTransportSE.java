// Stand-in for ksoap2, which no registry here serves: only what WebHelper calls.
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POSTs an envelope to the service over HttpURLConnection. The reply's text is kept in
 * responseDump only while debug is true.
 */
public class HttpTransportSE {

    private final String url;

    public boolean debug;

    public String responseDump;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(envelope.toXml().getBytes("UTF-8"));
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, n);
                }
            }
            // Unlike ksoap2, whose call also parses the reply into the envelope, this stub never
            // fills the envelope and keeps only the raw text.
            responseDump = debug ? reply.toString("UTF-8") : null;
        } finally {
            connection.disconnect();
        }
    }
}
