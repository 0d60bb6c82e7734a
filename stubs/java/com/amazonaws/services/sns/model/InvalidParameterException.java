// Stand-in for Amazon SNS's invalid-parameter error (an endpoint that exists with other attributes); the
// in-memory client refuses no request, so nothing throws it here.
package com.amazonaws.services.sns.model;

public class InvalidParameterException extends RuntimeException {

	public InvalidParameterException(String message) {
		super(message);
	}
}
