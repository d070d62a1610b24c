package com.valriVik.role.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valriVik.role.ExecutorCapability;

/**
 * Extends SourceNeedImpl for its receiving side. Only the preferred-value read is added.
 */
public class ExecutorCapabilityImpl extends SourceNeedImpl implements ExecutorCapability {

	/**
	 * Construtor de um executor capability
	 * 
	 * @param pContext contexto da aplicação
	 * @param pReceiver broadcastReceiver
	 */
	public ExecutorCapabilityImpl(final Context pContext, final BroadcastReceiver pReceiver) {
		super(pContext, pReceiver);
	}

	@Override
	public String getTopicPreferredValue(final Intent intent) {
		// Throws NullPointerException if the intent carries no topic.
		return snec.receiveBroadcastData(intent).getPreferredValue();
	}
}
