/*
 * Reads values of a topic through the shared SNECBehavior in one of two modes chosen by the
 * constructor. The receiver constructor gives an asynchronous role that subscribes its
 * BroadcastReceiver to a topic-derived action once setTopic is called, and reads values from
 * incoming intents. The context-only constructor sets syncType, binds the service on setTopic, and
 * pairs sendSyncRequestForTopicActualValue with getSyncTopicActualValue, which decodes the reply
 * Message.
 */
package com.valriVik.role.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valriVik.behaviors.SNECBehavior;
import com.valriVik.role.SourceNeed;
import com.valriVik.topic.Topic;

import java.util.ArrayList;

public class SourceNeedImpl implements SourceNeed {

	SNECBehavior snec;
	private Context c;

	// Topic
	private Topic topic;

	// Broadcast Receiver where the data will be received
	private BroadcastReceiver receiver = null;

	// Intention
	private String intentToSubscribe = null;

	// Boolean to identify the type of the service (sync/async)
	private Boolean syncType = false;

	/**
	 * Construtor de um source need
	 * 
	 * @param pContext
	 *            contexto da aplicação
	 * @param pReceiver
	 *            broadcastReceiver
	 */
	public SourceNeedImpl(final Context pContext, final BroadcastReceiver pReceiver) {
		this.snec = SNECBehavior.getInstance(pContext);
		this.c = pContext;
		this.receiver = pReceiver;
		this.topic = new Topic();
	}

	/**
	 * Construtor de um source need
	 * 
	 * @param pContext
	 *            contexto da aplicação
	 */
	public SourceNeedImpl(final Context pContext) {
		this.snec = SNECBehavior.getInstance(pContext);
		this.c = pContext;
		this.syncType = true;
		this.topic = new Topic();
	}

	/**
	 * Construtor de um source-need
	 */
	public SourceNeedImpl() {

	}

	@Override
	public SourceNeedImpl sendSyncRequestForTopicActualValue(final Handler callback) {
		// All value fields are cleared so the query carries no stale values or timestamp.
		this.topic.setActualValue(null);
		this.topic.setPreferredValue(null);
		this.topic.setTimestamp(null);
		snec.sendQueryTopic(this.topic, callback);
		return this;
	}

	@Override
	public String getSyncTopicActualValue(final Message msg) {
		// The stored topic is replaced by the decoded one, so later calls see the reply.
		this.topic = snec.receiveTopicQueried(msg);
		return this.topic.getActualValue();
	}

	@Override
	public String getTopicActualValue(final Intent intent) {
		this.topic = snec.receiveBroadcastData(intent);
		return this.topic.getActualValue();
	}

	@Override
	public void behavior() {
		if (this.syncType == false)
			snec.subscribe(this.intentToSubscribe, this.receiver);
		else
			snec.doBindService();
	}

	@Override
	public void destroy() {
		if (this.syncType == false)
			snec.unSubscribe(this.receiver);
		else
			snec.unBindService();
	}

	@Override
	public void setTopic(final Topic topic) {
		this.topic = topic;
		if (this.syncType == false)
			this.intentToSubscribe = "topic." + topic.getFeature() + "." + topic.getLocation();
		// Each call runs behavior again, subscribing or binding anew.
		this.behavior();
	}

	@Override
	public void activeAdaptor(final ArrayList<String> adaptorToBeActivated) {
		snec.activeRequestAdaptor(adaptorToBeActivated);
	}
}
