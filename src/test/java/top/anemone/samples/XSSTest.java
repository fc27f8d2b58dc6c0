/*
 * Tests the XSS servlet and its passthrough helpers with Mockito mocks. Each call's response
 * output lands in one shared StringWriter, so assertions check everything written during a test.
 */
package top.anemone.samples;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class XSSTest {

    StringWriter body = new StringWriter();
    HttpServletResponse response = mock(HttpServletResponse.class);

    /**
     * Stubbing here covers every test method, since JUnit builds a fresh instance per test.
     */
    public XSSTest() throws Exception {
        when(response.getWriter()).thenReturn(new PrintWriter(body));
    }

    @Test
    public void doGetPrintsParameterOrOne() throws Exception {
        HttpServletRequest request = mock(HttpServletRequest.class);
        // The parameter is still unstubbed, so the mock returns null; this call must write the
        // expected leading "1".
        new XSS().doGet(request, response);
        when(request.getParameter("xss")).thenReturn("<b>x</b>");
        new XSS().doGet(request, response);
        assertEquals("1<b>x</b>", body.toString());
    }

    @Test
    public void passthroughs() throws Exception {
        assertEquals("null2", XSS.passthrough0(null, "2"));
        assertEquals("nonce", XSS.passthrough0(null, "3"));
        assertEquals("a2", new XSS().passthrough1("a1"));
        assertEquals("a4", new XSS().passthrough2(response, "a3"));
        // passthrough2 is expected to write its argument to the response writer.
        assertEquals("a3", body.toString());
    }
}
