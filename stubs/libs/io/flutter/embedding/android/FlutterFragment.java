// Stand-in for the Flutter embedding's FlutterFragment: asks for its engine on attach, shows an empty view (no Dart UI), reports the UI gone with its view.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragment extends Fragment {
    public FlutterFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        provideFlutterEngine(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDestroyView() {
        onFlutterUiNoLongerDisplayed();
        super.onDestroyView();
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void onFlutterUiNoLongerDisplayed() {
    }
}
