// Stand-in for Amazon SNS's client: no push server here, so endpoints and subscriptions are kept in memory.
package com.amazonaws.services.sns;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.GetEndpointAttributesResult;
import com.amazonaws.services.sns.model.NotFoundException;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.SubscribeResult;

import java.util.HashMap;
import java.util.Map;

public class AmazonSNSClient {

	private final Map<String, Map<String, String>> endpoints = new HashMap<String, Map<String, String>>();
	private final Map<String, String[]> subscriptions = new HashMap<String, String[]>();
	private int endpointCount;
	private int subscriptionCount;

	// Nothing is signed or sent anywhere, so the credentials and the region are not kept.
	public AmazonSNSClient(BasicAWSCredentials credentials) {
	}

	public void setRegion(Region region) {
	}

	public synchronized CreatePlatformEndpointResult createPlatformEndpoint(CreatePlatformEndpointRequest request) {
		// Each call makes a new endpoint, even for a token already held, and the custom user data
		// is dropped; SNS gives back the existing endpoint's ARN for a repeated token.
		String arn = request.getPlatformApplicationArn() + "/endpoint/" + (++endpointCount);
		Map<String, String> attributes = new HashMap<String, String>();
		attributes.put("Token", request.getToken());
		attributes.put("Enabled", "true");
		endpoints.put(arn, attributes);
		return new CreatePlatformEndpointResult(arn);
	}

	public synchronized GetEndpointAttributesResult getEndpointAttributes(GetEndpointAttributesRequest request) {
		return new GetEndpointAttributesResult(new HashMap<String, String>(endpoint(request.getEndpointArn())));
	}

	public synchronized void setEndpointAttributes(SetEndpointAttributesRequest request) {
		endpoint(request.getEndpointArn()).putAll(request.getAttributes());
	}

	public synchronized SubscribeResult subscribe(SubscribeRequest request) {
		String arn = request.getTopicArn() + "/subscription/" + (++subscriptionCount);
		// No check that the topic exists; SNS refuses an unknown topic with NotFoundException.
		subscriptions.put(arn, new String[] { request.getTopicArn(), request.getProtocol(), request.getEndpoint() });
		return new SubscribeResult(arn);
	}

	public synchronized void unsubscribe(String subscriptionArn) {
		subscriptions.remove(subscriptionArn);
	}

	private Map<String, String> endpoint(String arn) {
		Map<String, String> attributes = endpoints.get(arn);
		if (attributes == null)
			throw new NotFoundException("Endpoint not found: " + arn);
		return attributes;
	}
}
