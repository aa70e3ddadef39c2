// Stand-in for ML Kit image labelling: no on-device labelling model is available here, so every image gets no labels.
package com.google.mlkit.vision.label;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions;
import java.util.Collections;

public final class ImageLabeling {
    private ImageLabeling() {
    }

    public static ImageLabeler getClient(ImageLabelerOptions options) {
        return image -> Tasks.forResult(Collections.emptyList());
    }
}
