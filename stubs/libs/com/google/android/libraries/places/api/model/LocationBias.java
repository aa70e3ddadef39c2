// Stand-in for the Google Places SDK's LocationBias: an area search results lean towards.
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
