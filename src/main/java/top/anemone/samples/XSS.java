/*
 * Answers GET requests on /xss by reading the "xss" query parameter, passing it through a helper
 * method and printing the result into the response body through sink. Because cate is fixed at 1,
 * passthrough0 is the helper used, so a present parameter is written back unchanged.
 */
package top.anemone.samples;

import java.io.IOException;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/xss")
public class XSS extends HttpServlet {

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String param = request.getParameter("xss");
        int cate = 1;
        String new_param;
        // cate is set to 1 just above, so this branch always calls passthrough0.
        if (cate == 1) {
            new_param = this.passthrough0(param, "1");
        } else {
            new_param = this.passthrough2(response, param);
        }
        sink(response, new_param);
    }

    /**
     * A non-null param is returned as is; otherwise type decides, e.g. null with "1" gives "1" and
     * null with "2" gives "null2". When param is null, type must be non-null or equals throws.
     */
    public static String passthrough0(String param, String type) {
        if (param != null) {
            return param;
        } else if (type.equals("1")) {
            return type;
        } else if (type.equals("2")) {
            return param + type;
        } else {
            System.out.println(param + type);
            return "nonce";
        }
    }

    public String passthrough1(String param) {
        String new_param = param.replace("1", "2");
        return new_param;
    }

    /**
     * Writes param to the response first, then returns it with each "3" replaced by "4".
     */
    public String passthrough2(HttpServletResponse response, String param) throws IOException {
        sink(response, param);
        String new_param = param.replace("3", "4");
        return new_param;
    }

    /**
     * Prints param without any transformation; a null param prints "null".
     */
    public static void sink(HttpServletResponse response, String param) throws IOException {
        response.getWriter().print(param);
    }
}
