// Stand-in for the Flutter embedding's MethodCodec: turns method calls and their replies into bytes and back.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MethodCodec {
    ByteBuffer encodeMethodCall(MethodCall methodCall);

    MethodCall decodeMethodCall(ByteBuffer methodCall);

    ByteBuffer encodeSuccessEnvelope(Object result);

    Object decodeEnvelope(ByteBuffer envelope);
}
