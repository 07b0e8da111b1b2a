// Stand-in for the attendance SOAP server: a JDK HTTP server on 127.0.0.1 that takes
// liveTracking_Attendance posts at /Service.asmx, keeps the fields of each request it accepts and
// answers with a SOAP response; another path gets 404, a request it cannot read a SOAP fault.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class AttendanceServer implements Closeable {
    public static final String PATH = "/Service.asmx";
    private static final String NAMESPACE = "http://tempuri.org/";
    private static final String ACTION = NAMESPACE + "liveTracking_Attendance";

    /** The fields of each accepted request, in the order they came. */
    public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;

    public AttendanceServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals(PATH) || !exchange.getRequestMethod().equals("POST")) {
            respond(exchange, 404, "Not Found");
            return;
        }
        try {
            // A request is accepted only with this exact SOAPAction header and exactly one
            // liveTracking_Attendance element in the tempuri namespace. Each child element of that
            // call becomes one map entry keyed by its local name, so a repeated child keeps only
            // its last text.
            if (!ACTION.equals(exchange.getRequestHeaders().getFirst("SOAPAction"))) {
                throw new IllegalArgumentException("Unknown SOAPAction");
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            NodeList calls = factory.newDocumentBuilder().parse(exchange.getRequestBody())
                    .getElementsByTagNameNS(NAMESPACE, "liveTracking_Attendance");
            if (calls.getLength() != 1) {
                throw new IllegalArgumentException("No liveTracking_Attendance call");
            }
            Map<String, String> fields = new LinkedHashMap<>();
            for (Node node = calls.item(0).getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node instanceof Element) {
                    fields.put(node.getLocalName(), node.getTextContent());
                }
            }
            received.add(fields);
            // The result is the number of requests accepted so far, counting this one; for
            // example, the third accepted request is answered with 3.
            respond(exchange, 200, envelope("<liveTracking_AttendanceResponse xmlns=\"" + NAMESPACE + "\"><liveTracking_AttendanceResult>"
                    + received.size() + "</liveTracking_AttendanceResult></liveTracking_AttendanceResponse>"));
        } catch (Exception e) {
            respond(exchange, 500, envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
                    + e.getMessage() + "</faultstring></soap:Fault>"));
        }
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>";
    }

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
