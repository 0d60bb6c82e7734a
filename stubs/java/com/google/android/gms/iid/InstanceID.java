// Stand-in for Google Play services' instance ID: no Play services here, so tokens are made from the sender id and a random id kept per instance.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

	private static InstanceID instance;

	private final String id = UUID.randomUUID().toString();

	private InstanceID() {
	}

	public static synchronized InstanceID getInstance(Context context) {
		if (instance == null)
			instance = new InstanceID();
		return instance;
	}

	public String getToken(String senderId, String scope, Bundle extras) throws IOException {
		// Scope and extras are ignored and it never throws; the real call can fail with
		// IOException.
		return senderId + ":" + id;
	}
}
