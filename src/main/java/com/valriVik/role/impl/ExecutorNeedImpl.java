/*
 * Publishes preferred values for a topic through an SCENBehavior that the constructor creates and
 * binds at once. Each setTopicPreferredValue call clears the actual value, stamps the current time
 * and sends the held Topic, so a Topic passed to setTopic is changed in place.
 */
package com.valriVik.role.impl;

import android.content.Context;

import com.valriVik.behaviors.SCENBehavior;
import com.valriVik.role.ExecutorNeed;
import com.valriVik.topic.Topic;

import java.sql.Timestamp;

public class ExecutorNeedImpl implements ExecutorNeed {

	SCENBehavior scen;
	private Context c;

	// Topic
	private Topic topic;

	/**
	 * Construtor de um executor need
	 * 
	 * @param context
	 *            contexto da aplicação
	 */
	public ExecutorNeedImpl(final Context context) {
		this.c = context;
		this.scen = new SCENBehavior(c);
		this.topic = new Topic();
		this.behavior();
	}

	@Override
	public ExecutorNeedImpl setTopicPreferredValue(final String value) {
		// The actual value is nulled so the sent topic carries only the preference.
		this.topic.setActualValue(null);
		this.topic.setPreferredValue(value);
		this.topic.setTimestamp(String.valueOf(new Timestamp(System.currentTimeMillis())));
		this.scen.send(this.topic);
		return this;
	}

	@Override
	public void behavior() {
		this.scen.doBindService();
	}

	@Override
	public void destroy() {
		this.scen.unBindService();
	}

	@Override
	public void setTopic(final Topic topic) {
		this.topic = topic;
	}
}
