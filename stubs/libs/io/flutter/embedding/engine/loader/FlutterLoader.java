// Stand-in for the Flutter embedding's FlutterLoader: names the asset folder a Flutter bundle lives in.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
