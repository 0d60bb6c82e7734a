// Stand-in for Amazon SNS's create-endpoint request: holds what the in-memory client needs.
package com.amazonaws.services.sns.model;

public class CreatePlatformEndpointRequest {

	private String platformApplicationArn;
	private String token;
	/**
	 * Unlike the AWS SDK request, this stub has no getter for the custom user data.
	 */
	private String customUserData;

	public void setCustomUserData(String customUserData) {
		this.customUserData = customUserData;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public CreatePlatformEndpointRequest withToken(String token) {
		this.token = token;
		return this;
	}

	public CreatePlatformEndpointRequest withPlatformApplicationArn(String platformApplicationArn) {
		this.platformApplicationArn = platformApplicationArn;
		return this;
	}

	public String getPlatformApplicationArn() {
		return platformApplicationArn;
	}

	public String getToken() {
		return token;
	}
}
