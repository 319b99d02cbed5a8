// Stand-in for Firebase Cloud Messaging's client, which needs Google's push servers: it makes a
// registration token of its own.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        // Completes at once; Firebase's task waits for a server reply.
        return Tasks.forResult(token);
    }
}
