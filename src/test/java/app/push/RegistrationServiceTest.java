/*
 * Robolectric test of RegistrationService. register must start the service, and running
 * onHandleIntent directly on a built service must fetch the instance-id token, create an SNS
 * endpoint that holds it and leave the topic ARN as what getToken returns.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.google.android.gms.iid.InstanceID;
import com.talnetix.newera.kualalumpur.main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RegistrationServiceTest {

	private main activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(main.class).setup().get();
	}

	// Guards push registration: register starts the service, whose work fetches the token, makes its endpoint and subscribes it.
	@Test
	public void registerStartsServiceThatSavesToken() throws Exception {
		RegistrationService.register("sender1", "client", "secret", "arn:app", "arn:topic");
		Intent intent = shadowOf(activity).getNextStartedService();
		assertEquals(RegistrationService.class.getName(), intent.getComponent().getClassName());

		RegistrationService service = Robolectric.buildIntentService(RegistrationService.class, intent).create().get();
		// Called directly on the test thread, so all the work is finished before the checks below.
		service.onHandleIntent(intent);

		// The hidden scope reads "" here; the stand-in's token is senderId + ":" + its instance id.
		String token = InstanceID.getInstance(activity).getToken("sender1", "", null);
		// The hidden preference keys all read "" too, so the endpoint ARN read back is the token, which SNS
		// doesn't know: the service makes an endpoint for the token, subscribes it and saves the topic last.
		AmazonSNSClient sns = ReflectionHelpers.getStaticField(RegistrationService.class, "snsClient");
		// The test expects the service's endpoint under the application ARN "arn:app" to be the
		// first one, numbered 1.
		GetEndpointAttributesRequest endpoint = new GetEndpointAttributesRequest().withEndpointArn("arn:app/endpoint/1");
		assertEquals(token, sns.getEndpointAttributes(endpoint).getAttributes().get("Token"));
		assertEquals("arn:topic", RegistrationService.getToken());
	}
}
