/*
 * Stand-in for the form body that the submit screens build (most likely Gson's JsonObject under
 * another name): named text fields that Gson writes as one JSON object.
 */
package request;

import java.util.LinkedHashMap;

public class RequestParams extends LinkedHashMap<String, String> {

    public void add(String key, String value) {
        put(key, value);
    }
}
