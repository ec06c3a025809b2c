// Stand-in for the app's menu web service (an .asmx SOAP service that can't be reached here).
package menuservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Answers a POST with the records of the operation named by its SOAPAction header, read from
 * OPERATION.xml in the data folder, inside the usual .asmx reply; "${base}" in the records becomes
 * this server's address. An unknown operation gets a SOAP fault with HTTP 500. A GET serves a file
 * of the data folder, such as the logo.
 */
public class MenuService {

    private final HttpServer server;

    private final File data;

    public MenuService(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            File file = new File(data, new File(exchange.getRequestURI().getPath()).getName());
            send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
            return;
        }
        String action = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
        String operation = action.substring(action.lastIndexOf('/') + 1);
        File records = new File(data, operation + ".xml");
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        if (operation.matches("\\w+") && records.isFile()) {
            String body = new String(Files.readAllBytes(records.toPath()), StandardCharsets.UTF_8).replace("${base}", baseUrl());
            send(exchange, 200, envelope("<" + operation + "Response xmlns=\"http://tempuri.org/\"><" + operation + "Result>"
                    + body + "</" + operation + "Result></" + operation + "Response>"));
        } else {
            send(exchange, 500, envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Unknown operation: "
                    + operation + "</faultstring></soap:Fault>"));
        }
    }

    private static byte[] envelope(String body) {
        return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
