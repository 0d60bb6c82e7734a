// Stand-in for Amazon SNS's subscribe result: the ARN of the subscription kept in memory.
package com.amazonaws.services.sns.model;

public class SubscribeResult {

	private final String subscriptionArn;

	public SubscribeResult(String subscriptionArn) {
		this.subscriptionArn = subscriptionArn;
	}

	public String getSubscriptionArn() {
		return subscriptionArn;
	}
}
