// Stand-in for ML Kit's default image labeller options: the lowest confidence a label must reach.
package com.google.mlkit.vision.label.defaults;

public class ImageLabelerOptions {
    private ImageLabelerOptions() {
    }

    public static class Builder {
        public Builder setConfidenceThreshold(float confidenceThreshold) {
            return this;
        }

        public ImageLabelerOptions build() {
            return new ImageLabelerOptions();
        }
    }
}
