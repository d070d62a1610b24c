/*
 * Walks through the roles end to end under Robolectric: a source need asks TopicService to start a
 * temperature adaptor whose source capability publishes readings, an executor need sends a
 * preferred lamp value to an executor capability, and a sync source need queries the last
 * temperature. Results are only printed, and AndroidHost.idle drives start requests and the main
 * looper between steps.
 */
package com.valriVik.example;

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
import com.valriVik.role.factory.RoleFactory;
import com.valriVik.topic.Topic;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Exemplo: uma aplicação e um adaptador trocam tópicos pelos papéis
 */
@RunWith(RobolectricTestRunner.class)
public class RoleExample {

	private SourceNeed need;
	private ExecutorCapability actuator;

	/**
	 * Adaptador de um sensor de temperatura: publica duas leituras quando ligado
	 */
	public static class TemperatureAdaptor implements AdaptorInterface {
		private SourceCapability sensor;

		@Override
		public void start(final Context c) {
			sensor = RoleFactory.getSensorCapabilityRole(c);
			sensor.setTopic(topic("temperature"));
			// The readings are posted to the main looper instead of being sent inside start, so
			// they go out during the looper pass of host.idle, after callbacks already queued
			// there.
			new Handler(Looper.getMainLooper()).post(() -> sensor.setTopicActualValue("21.5").setTopicActualValue("22.0"));
		}

		@Override
		public void stop() {
			sensor.destroy();
		}
	}

	static Topic topic(final String feature) {
		Topic t = new Topic();
		t.setFeature(feature);
		t.setLocation(LocationParams.LOCATION_SELF);
		return t;
	}

	@Test
	public void run() {
		AndroidHost host = new AndroidHost();
		need = RoleFactory.getSensorNeedRole(host.app, new BroadcastReceiver() {
			@Override
			public void onReceive(final Context c, final Intent i) {
				System.out.println("source need: temperature = " + need.getTopicActualValue(i));
			}
		});
		need.setTopic(topic("temperature"));
		need.activeAdaptor(new ArrayList<>(List.of(TemperatureAdaptor.class.getName())));
		// Hands the start request to TopicService.onStartCommand, which starts TemperatureAdaptor,
		// then runs the looper so its two posted readings are delivered to the need.
		host.idle();

		actuator = RoleFactory.getExecutorCapabilityRole(host.app, new BroadcastReceiver() {
			@Override
			public void onReceive(final Context c, final Intent i) {
				System.out.println("executor capability: lamp preferred = " + actuator.getTopicPreferredValue(i));
			}
		});
		actuator.setTopic(topic("lamp"));
		ExecutorNeed lamp = RoleFactory.getExecutorNeedRole(host.app);
		lamp.setTopic(topic("lamp"));
		SourceNeed query = RoleFactory.getSensorNeedRoleForSyncRequest(host.app);
		query.setTopic(topic("temperature"));
		// Idling before sending lets work queued while these roles were created run first.
		host.idle();
		lamp.setTopicPreferredValue("on");
		query.sendSyncRequestForTopicActualValue(new Handler(Looper.getMainLooper(), m -> {
			// The reply carries the service's last stored temperature, 22.0 after the adaptor's
			// two readings.
			System.out.println("sync source need: temperature = " + query.getSyncTopicActualValue(m));
			return true;
		}));
		host.idle();

		need.destroy();
		actuator.destroy();
		lamp.destroy();
		query.destroy();
		// Stops TemperatureAdaptor, which in turn destroys its sensor role.
		host.service.onDestroy();
	}
}
