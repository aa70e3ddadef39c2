// Stand-in for the Google Places SDK's Place: a chosen place as it travels in an autocomplete result intent.
package com.google.android.libraries.places.api.model;

import java.io.Serializable;

public class Place implements Serializable {
    private final String name;
    private final String address;
    private final AddressComponents addressComponents;

    public Place(String name, String address, AddressComponents addressComponents) {
        this.name = name;
        this.address = address;
        this.addressComponents = addressComponents;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public enum Field {
        ID, NAME, ADDRESS, ADDRESS_COMPONENTS
    }
}
