/*
 * Checked exception that carries a billing Result, with the Result's message as its own message.
 */
package app.net;

// A billing call that failed, with the Result that says why.
public class ShareError extends Exception {

	private final Result result;

	public ShareError(Result result) {
		super(result.getMessage());
		this.result = result;
	}

	public Result getResult() {
		return result;
	}
}
