// Stand-in for Amazon SNS's create-endpoint result: the ARN of the endpoint made in memory.
package com.amazonaws.services.sns.model;

public class CreatePlatformEndpointResult {

	private final String endpointArn;

	public CreatePlatformEndpointResult(String endpointArn) {
		this.endpointArn = endpointArn;
	}

	public String getEndpointArn() {
		return endpointArn;
	}
}
