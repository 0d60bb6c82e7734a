// Stand-in for Amazon SNS's get-attributes request: names the endpoint to read.
package com.amazonaws.services.sns.model;

public class GetEndpointAttributesRequest {

	private String endpointArn;

	public GetEndpointAttributesRequest withEndpointArn(String endpointArn) {
		this.endpointArn = endpointArn;
		return this;
	}

	public String getEndpointArn() {
		return endpointArn;
	}
}
