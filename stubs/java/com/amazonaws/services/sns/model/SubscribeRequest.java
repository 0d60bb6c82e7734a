// Stand-in for Amazon SNS's subscribe request: topic, protocol and endpoint of the subscription.
package com.amazonaws.services.sns.model;

/**
 * Unlike the AWS SDK class, this stub has no setters and no three-argument constructor.
 */
public class SubscribeRequest {

	private String topicArn;
	private String protocol;
	private String endpoint;

	public SubscribeRequest withTopicArn(String topicArn) {
		this.topicArn = topicArn;
		return this;
	}

	public SubscribeRequest withProtocol(String protocol) {
		this.protocol = protocol;
		return this;
	}

	public SubscribeRequest withEndpoint(String endpoint) {
		this.endpoint = endpoint;
		return this;
	}

	public String getTopicArn() {
		return topicArn;
	}

	public String getProtocol() {
		return protocol;
	}

	public String getEndpoint() {
		return endpoint;
	}
}
