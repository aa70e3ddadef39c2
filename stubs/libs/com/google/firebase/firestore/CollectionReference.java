// Stand-in for Cloud Firestore's CollectionReference: keeps added documents in memory under generated ids.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CollectionReference {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    CollectionReference() {
    }

    public Task<DocumentReference> add(Map<String, Object> data) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        Map<String, Object> document = new HashMap<>(data);
        for (Map.Entry<String, Object> field : document.entrySet()) {
            // Only top-level fields are checked, and the marker becomes this device's clock time,
            // whereas Firestore fills in the server's time.
            if (field.getValue() == FieldValue.SERVER_TIMESTAMP) {
                field.setValue(new Date());
            }
        }
        synchronized (documents) {
            documents.put(id.toString(), document);
        }
        return Tasks.forResult(new DocumentReference(id.toString()));
    }
}
