/*
 * Registers the device for push delivery by pairing a GCM token with an Amazon SNS platform
 * endpoint subscribed to a topic. The static register call records the sender and ARNs, checks
 * Play Services, returns early when the saved topic already matches, builds the SNS client once
 * and starts this IntentService. onHandleIntent then drops any subscription to an older topic,
 * fetches a token, creates or refreshes the endpoint and subscribes it. Static fields and
 * SharedPreferences reached through the Activity given to Setup carry state between these steps,
 * so Setup is expected to run before register.
 */
package app.push;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import cn.sharesdk.onekeyshare.CustomerLogo;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.GetEndpointAttributesResult;
import com.amazonaws.services.sns.model.InvalidParameterException;
import com.amazonaws.services.sns.model.NotFoundException;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import app.connect.NetworkHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistrationService extends IntentService {

	private static String TAG = "";
	private static final int PLAY_SERVICES_REQUEST_CODE = 9000;

	/**
	 * Held statically so the client built in register is the one used later by the service
	 * instance.
	 */
	private static AmazonSNSClient snsClient = null;
	private static GoogleCloudMessaging gcmClient;
	private static Activity activity;
	private static String prefsName;
	private static String tokenKey = "";
	private static String topicArnKey = "";
	private static String subscriptionArnKey = "";
	private static String senderId;
	private static String platformArn;
	private static String topicArn;


	public static void Setup(Activity act) {
		activity = act;
	}

	/**
	 * Example: when the stored topic ARN equals the topicArn passed in, nothing further happens
	 * and no service is started.
	 */
	public static void register(String senderId, String clientId, String clientSecret, String applicationArn, String topicArn) {
		RegistrationService.senderId = new String(senderId);
		RegistrationService.platformArn = new String(applicationArn);
		RegistrationService.topicArn = new String(topicArn);

		if(!checkPlayServices())
			return;

		String savedTopicArn = loadPreference(topicArnKey);
		if (savedTopicArn != null && savedTopicArn.equals(topicArn))
			return;

		// The client is built only on the first call, so credentials passed in later calls are not
		// applied.
		if(snsClient == null) {
			BasicAWSCredentials credentials = new BasicAWSCredentials(clientId, clientSecret);
            snsClient = new AmazonSNSClient(credentials);

			// Region
			Region region = Region.getRegion(Regions.US_WEST_2);
			snsClient.setRegion(region);
		}
		
		Intent intent = new Intent(activity, RegistrationService.class);
		activity.startService(intent);
	}

	public RegistrationService() {
		// The name given to IntentService is used for its worker thread, where onHandleIntent
		// runs.
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (gcmClient == null)
			gcmClient = GoogleCloudMessaging.getInstance(activity);

		String token = loadPreference(tokenKey);
		String savedTopicArn = loadPreference(topicArnKey);

		// When a token exists and the stored topic differs from the current one, the stored
		// subscription is removed and the topic is cleared by writing an empty string, which
		// loadPreference reads back as null. If unsubscribing throws, handling stops here.
		if (token != null) {
			if (savedTopicArn != null && !savedTopicArn.equals(topicArn)) {
				try {
					String subscriptionArn = loadPreference(subscriptionArnKey);
					if (subscriptionArn != null) {
						unsubscribe(subscriptionArn);
						savePreference(topicArnKey,"");
					}
				} catch (Exception ex) {
					return;
				}
			}
		}

		// A fresh token is requested on every run; if the request throws, the exception is
		// swallowed and token keeps the earlier saved value or null.
		try {
			InstanceID instanceID = InstanceID.getInstance(activity);
			token = instanceID.getToken(senderId, CustomerLogo.anyValidIdentifierName(""), null);
			savePreference(tokenKey, token);
		} catch (Exception ex) {
		}

		// updateEndpointAttributes does the endpoint work; any exception from it ends this run
		// before the subscription step.
		if (token != null) {
			try {
				CreatePlatformEndpointRequest cpe = new CreatePlatformEndpointRequest();
				cpe.setCustomUserData("");
				cpe.setToken(token);

				updateEndpointAttributes(platformArn, token);
			} catch (Exception ex) {
				return;
			}
		}

		// Subscribing happens only when both a token and a stored endpoint ARN exist. Saving
		// topicArn afterwards is what makes later register calls with the same topic return early.
		String endpointArn = loadEndpointArn();
		if (token != null && endpointArn != null) {
			try {
				subscribeToTopic(endpointArn, topicArn);
				savePreference(topicArnKey, topicArn);
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Returns the saved token, or null when none has been stored.
	 */
	public static String getToken() {
		return loadPreference(tokenKey);
	}

	/**
	 * When SNS rejects the request with InvalidParameterException, the message is matched against
	 * a pattern, and group 1 is taken as the endpoint ARN; a message that does not match rethrows.
	 * Either way the resulting ARN is persisted before returning.
	 */
	private String createEndpoint(String appArn, String token) {
		String endpointArn = "";
		try {
			CreatePlatformEndpointRequest cpe = new CreatePlatformEndpointRequest()
					.withPlatformApplicationArn(appArn)
					.withToken(token);

			endpointArn = snsClient.createPlatformEndpoint(cpe).getEndpointArn();
			Log.i(TAG, NetworkHelper.decode("") + endpointArn);
		} catch (InvalidParameterException e) {
			String message = e.getMessage();
			Pattern p = Pattern.compile(NetworkHelper.decode(""));
			Matcher m = p.matcher(message);
			if (m.matches())
				endpointArn = m.group(1);
			else
				throw e;
		}

		saveEndpointArn(endpointArn);

		return endpointArn;
	}

	/**
	 * Creates an endpoint when no ARN is stored, then reads its attributes. An update is needed
	 * when the stored token attribute differs from the current token, or when a second attribute
	 * differs, ignoring case, from the expected value. A NotFoundException leads to
	 * createEndpoint, with shouldUpdate left false.
	 */
	private void updateEndpointAttributes(String appArn, String token) {

		boolean shouldUpdate = false;
		boolean shouldCreate = false;

		String endpointArn = loadEndpointArn();

		if(endpointArn == null)
            shouldCreate = true;

        if(shouldCreate) {
            endpointArn = createEndpoint(appArn, token);
            shouldCreate = false;
		}

		try {
			GetEndpointAttributesResult getEndpointAttributesResult = snsClient.getEndpointAttributes(new GetEndpointAttributesRequest().withEndpointArn(endpointArn));

			shouldUpdate = !getEndpointAttributesResult.getAttributes().get(NetworkHelper.decode("")).equals(token) ||
					!getEndpointAttributesResult.getAttributes().get(CustomerLogo.anyValidIdentifierName("")).equalsIgnoreCase(NetworkHelper.decode(""));
		} catch (NotFoundException e) {
			shouldCreate = true;
		}

		if (shouldCreate)
            createEndpoint(appArn, token);

		if (shouldUpdate) {
			Map<String, String> attribs = new HashMap<String, String>();

			attribs.put(NetworkHelper.decode(""), token);
			attribs.put(CustomerLogo.anyValidIdentifierName(""), NetworkHelper.decode(""));

			snsClient.setEndpointAttributes(new SetEndpointAttributesRequest().withEndpointArn(endpointArn).withAttributes(attribs));
		}
	}

	private void subscribeToTopic(String endpointArn, String topicArn) {
		// The subscription ARN is saved so that a later change of topic can unsubscribe it.
		SubscribeRequest subscribeRequest = new SubscribeRequest().withEndpoint(endpointArn).withProtocol(CustomerLogo.anyValidIdentifierName("")).withTopicArn(topicArn);
		String arn = snsClient.subscribe(subscribeRequest).getSubscriptionArn();
		savePreference(subscriptionArnKey, arn);
	}

	private void unsubscribe(String subscriptionArn) {
		snsClient.unsubscribe(subscriptionArn);
	}

	/**
	 * Any result other than SUCCESS, recoverable or not, yields false, which stops register.
	 */
	private static boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				return false;
			} else {
				return false;
			}
		}
		
		return true;
	}


    /**
     * apply writes asynchronously, and any exception is silently ignored.
     */
    private static void savePreference(String name, String value) {
        try {
            SharedPreferences prefs = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(name, value);
            editor.apply();
        } catch (Exception ex) {
        }
    }

    /**
     * An empty stored string counts as absent, e.g. after savePreference(topicArnKey, "") this
     * returns null.
     */
    private static String loadPreference(String name) {
		String value = null;

		try {
			SharedPreferences prefs = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			String savedValue = prefs.getString(name, "");
			if (!savedValue.isEmpty())
				value = savedValue;
		} catch (Exception ex) {
		}
		
		return value;
	}


	private String loadEndpointArn() {
		return loadPreference(NetworkHelper.decode(""));
	}

	private void saveEndpointArn(String endpointArn) {
		savePreference(CustomerLogo.anyValidIdentifierName(""), endpointArn);
	}

}
