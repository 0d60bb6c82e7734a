package app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.iid.InstanceID;
import com.talnetix.newera.kualalumpur.main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationServiceTest {

	private main activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(main.class).setup().get();
	}

	// Guards push registration: register starts the service, whose work fetches and saves the instance token.
	@Test
	public void registerStartsServiceThatSavesToken() throws Exception {
		RegistrationService.register("sender1", "client", "secret", "arn:app", "arn:topic");
		Intent intent = shadowOf(activity).getNextStartedService();
		assertEquals(RegistrationService.class.getName(), intent.getComponent().getClassName());

		RegistrationService service = Robolectric.buildIntentService(RegistrationService.class, intent).create().get();
		service.onHandleIntent(intent);

		// The hidden scope reads "" here; the stand-in's token is senderId + ":" + its instance id.
		String expected = InstanceID.getInstance(activity).getToken("sender1", "", null);
		assertEquals(expected, RegistrationService.getToken());
	}
}
