// Stand-in for the Flutter embedding's JSONMethodCodec: a call is {"method", "args"} and a reply is [result], as UTF-8 JSON.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    private JSONMethodCodec() {
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCall methodCall) {
        try {
            JSONObject map = new JSONObject();
            map.put("method", methodCall.method);
            map.put("args", JSONObject.wrap(methodCall.arguments));
            return encode(map.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        try {
            JSONObject map = new JSONObject(decode(message));
            return new MethodCall(map.getString("method"), unwrap(map.opt("args")));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode(new JSONArray().put(JSONObject.wrap(result)).toString());
    }

    /**
     * Only the first array element is read; Flutter's JSONMethodCodec treats a three-element array
     * as an error envelope and throws FlutterException for it.
     */
    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        try {
            return unwrap(new JSONArray(decode(envelope)).opt(0));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    private static Object unwrap(Object value) {
        return value == JSONObject.NULL ? null : value;
    }

    private static ByteBuffer encode(String json) {
        return ByteBuffer.wrap(json.getBytes(StandardCharsets.UTF_8));
    }

    private static String decode(ByteBuffer buffer) {
        return StandardCharsets.UTF_8.decode(buffer.duplicate()).toString();
    }
}
