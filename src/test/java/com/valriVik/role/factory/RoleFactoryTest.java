/*
 * Checks the role factory against a real TopicService hosted by AndroidHost: each test builds
 * roles, calls host.idle to deliver start requests and run the main looper, then asserts on
 * intents gathered by Received, on query replies or on Adaptor's counters. JUnit builds a new test
 * instance per test, so each test gets its own host, service and stored topics.
 */
package com.valriVik.role.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.valriVik.AndroidHost;
import com.valriVik.adaptor.AdaptorInterface;
import com.valriVik.parameters.LocationParams;
import com.valriVik.role.ExecutorCapability;
import com.valriVik.role.ExecutorNeed;
import com.valriVik.role.SourceCapability;
import com.valriVik.role.SourceNeed;
import com.valriVik.topic.Topic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoleFactoryTest {

	private final AndroidHost host = new AndroidHost();

	/**
	 * Keeps every delivered intent in arrival order so values can later be read back through a
	 * role.
	 */
	static class Received extends BroadcastReceiver {
		final List<Intent> intents = new ArrayList<>();

		@Override
		public void onReceive(final Context c, final Intent i) {
			intents.add(i);
		}
	}

	public static class Adaptor implements AdaptorInterface {
		/**
		 * These counters are static, so they add up over every start and stop in the class rather
		 * than per test instance.
		 */
		static List<Context> started = new ArrayList<>();
		static int stopped;

		@Override
		public void start(final Context c) {
			started.add(c);
		}

		@Override
		public void stop() {
			stopped++;
		}
	}

	private static Topic topic(final String feature, final String location) {
		Topic t = new Topic();
		t.setFeature(feature);
		t.setLocation(location);
		return t;
	}

	private static List<String> values(final SourceNeed need, final Received received) {
		// Maps each received intent to its actual value through the need, keeping delivery order.
		return received.intents.stream().map(need::getTopicActualValue).collect(Collectors.toList());
	}

	@Test
	public void sourceCapabilityValuesReachSourceNeedsInOrderUntilDestroy() {
		Received self = new Received(), any = new Received(), kitchen = new Received();
		SourceNeed need = RoleFactory.getSensorNeedRole(host.app, self);
		need.setTopic(topic("temperature", LocationParams.LOCATION_SELF));
		RoleFactory.getSensorNeedRole(host.app, any).setTopic(topic("temperature", LocationParams.LOCATION_ANY));
		RoleFactory.getSensorNeedRole(host.app, kitchen).setTopic(topic("temperature", "kitchen"));
		SourceCapability sensor = RoleFactory.getSensorCapabilityRole(host.app);
		sensor.setTopic(topic("temperature", LocationParams.LOCATION_SELF));
		// This reading is sent before the first idle, and the test expects it to appear in no
		// receiver; only values sent after that idle count.
		sensor.setTopicActualValue("19");
		host.idle();
		sensor.setTopicActualValue("20").setTopicActualValue("21");
		host.idle();
		assertEquals(Arrays.asList("20", "21"), values(need, self));
		// The any receiver matches self because the service re-broadcasts each self topic to the
		// any action.
		assertEquals(values(need, self), values(need, any));
		// kitchen is a different location, so neither the exact nor the any broadcast reaches it.
		assertEquals(0, kitchen.intents.size());
		// Every registered receiver must be not exported and every broadcast must be bound to the
		// app package.
		assertTrue(shadowOf(host.app).getRegisteredReceivers().stream().allMatch(w -> w.flags == Context.RECEIVER_NOT_EXPORTED));
		assertTrue(shadowOf(host.app).getBroadcastIntents().stream().allMatch(i -> host.app.getPackageName().equals(i.getPackage())));

		need.destroy();
		sensor.setTopicActualValue("22");
		host.idle();
		// After destroy, self keeps its 2 intents while any, still subscribed, receives 22 as its
		// third.
		assertEquals(2, self.intents.size());
		assertEquals(3, any.intents.size());
	}

	@Test
	public void executorNeedPreferredValueReachesExecutorCapability() {
		Received received = new Received();
		ExecutorCapability actuator = RoleFactory.getExecutorCapabilityRole(host.app, received);
		actuator.setTopic(topic("lamp", LocationParams.LOCATION_SELF));
		ExecutorNeed need = RoleFactory.getExecutorNeedRole(host.app);
		need.setTopic(topic("lamp", LocationParams.LOCATION_SELF));
		host.idle();
		need.setTopicPreferredValue("on");
		host.idle();
		assertEquals("on", actuator.getTopicPreferredValue(received.intents.get(0)));
		// Only the preferred value was set on the lamp topic, so the actual value read from the
		// same intent is null.
		assertNull(actuator.getTopicActualValue(received.intents.get(0)));
	}

	@Test
	public void syncSourceNeedGetsLastActualValueOrNull() {
		SourceCapability sensor = RoleFactory.getSensorCapabilityRole(host.app);
		sensor.setTopic(topic("temperature", LocationParams.LOCATION_SELF));
		SourceNeed query = RoleFactory.getSensorNeedRoleForSyncRequest(host.app);
		query.setTopic(topic("temperature", LocationParams.LOCATION_SELF));
		SourceNeed never = RoleFactory.getSensorNeedRoleForSyncRequest(host.app);
		never.setTopic(topic("humidity", LocationParams.LOCATION_SELF));
		host.idle();
		sensor.setTopicActualValue("20").setTopicActualValue("21");
		host.idle();
		List<String> values = new ArrayList<>();
		Handler queryCallback = new Handler(Looper.getMainLooper(), m -> values.add(query.getSyncTopicActualValue(m)));
		query.sendSyncRequestForTopicActualValue(queryCallback);
		never.sendSyncRequestForTopicActualValue(new Handler(Looper.getMainLooper(), m -> values.add(never.getSyncTopicActualValue(m))));
		host.idle();
		query.sendSyncRequestForTopicActualValue(queryCallback);
		host.idle();
		// Expected: 21 from the last stored reading, null because humidity was never published and
		// the service echoes the query topic, then 21 again since answering a query leaves the
		// stored topic in place.
		assertEquals(Arrays.asList("21", null, "21"), values);
	}

	@Test
	public void activeAdaptorStartsNamedAdaptorOnceUntilServiceDestroy() {
		SourceNeed need = RoleFactory.getSensorNeedRole(host.app, new Received());
		ArrayList<String> names = new ArrayList<>(Arrays.asList("com.valriVik.NoSuchAdaptor", Adaptor.class.getName()));
		need.activeAdaptor(names);
		// Two requests with the same names: the missing class is logged and skipped, and the real
		// Adaptor starts once, with the service as its context.
		need.activeAdaptor(names);
		host.idle();
		assertEquals(Arrays.asList(host.service), Adaptor.started);
		// No adaptor is stopped until the service itself is destroyed.
		assertEquals(0, Adaptor.stopped);
		host.service.onDestroy();
		assertEquals(1, Adaptor.stopped);
	}
}
