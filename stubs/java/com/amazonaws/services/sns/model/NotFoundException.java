// Stand-in for Amazon SNS's not-found error: what the in-memory client throws for an endpoint it doesn't hold.
package com.amazonaws.services.sns.model;

public class NotFoundException extends RuntimeException {

	public NotFoundException(String message) {
		super(message);
	}
}
