// Stand-in for AWS credentials: no AWS here, so the keys are only held.
package com.amazonaws.auth;

public class BasicAWSCredentials {

	private final String accessKey;
	private final String secretKey;

	public BasicAWSCredentials(String accessKey, String secretKey) {
		// Null keys are kept here; the AWS class throws IllegalArgumentException.
		this.accessKey = accessKey;
		this.secretKey = secretKey;
	}
}
