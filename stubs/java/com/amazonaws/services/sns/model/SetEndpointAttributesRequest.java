// Stand-in for Amazon SNS's set-attributes request: the endpoint and the attributes to put on it.
package com.amazonaws.services.sns.model;

import java.util.Map;

public class SetEndpointAttributesRequest {

	private String endpointArn;
	private Map<String, String> attributes;

	public SetEndpointAttributesRequest withEndpointArn(String endpointArn) {
		this.endpointArn = endpointArn;
		return this;
	}

	public SetEndpointAttributesRequest withAttributes(Map<String, String> attributes) {
		this.attributes = attributes;
		return this;
	}

	public String getEndpointArn() {
		return endpointArn;
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}
}
