// Stand-in for Firebase Authentication (FirebaseAuth of firebase-auth), which is not served here: e-mail and password
// users kept in memory for the app's FirebaseApp, with only the members the app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private final Map<String, String> users = new HashMap<>();
    private String signedIn;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    /** Creates the user and signs them in; fails when the address already has a user. */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (users.containsKey(email)) {
            return Tasks.forException(new IllegalStateException("The email address is already in use by another account."));
        }
        users.put(email, password);
        signedIn = email;
        return Tasks.forResult(new AuthResult() { });
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (password == null || !password.equals(users.get(email))) {
            return Tasks.forException(new IllegalArgumentException("The password is invalid or the user does not have a password."));
        }
        signedIn = email;
        return Tasks.forResult(new AuthResult() { });
    }

    public synchronized void signOut() {
        signedIn = null;
    }
}
