package com.valriVik.behaviors;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.valriVik.service.TopicService;
import com.valriVik.topic.Topic;

/**
 * Ligação ao serviço de tópicos, comum aos comportamentos SCEN e SNEC
 */
public abstract class ServiceBehavior {

	protected Context c;

	// Messenger do serviço, enquanto ligado
	private Messenger service;

	/**
	 * The Messenger is set and cleared only by these callbacks, so it is null until the binding
	 * completes.
	 */
	private final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(final ComponentName name, final IBinder binder) {
			service = new Messenger(binder);
		}

		@Override
		public void onServiceDisconnected(final ComponentName name) {
			service = null;
		}
	};

	protected ServiceBehavior(final Context c) {
		this.c = c;
	}

	/**
	 * Função para ligar ao serviço de tópicos
	 */
	public void doBindService() {
		// Binding is asynchronous. A send made before onServiceConnected runs finds no Messenger
		// and is dropped.
		c.bindService(new Intent(c, TopicService.class), connection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Função para desligar do serviço de tópicos
	 */
	public void unBindService() {
		// Android throws IllegalArgumentException if this connection is not bound, so do not call
		// this twice.
		c.unbindService(connection);
		service = null;
	}

	/**
	 * Função para enviar um tópico ao serviço
	 * 
	 * @param what tipo da mensagem
	 * @param topic tópico enviado
	 * @param replyTo handler que recebe a resposta, ou null
	 */
	protected void send(final int what, final Topic topic, final Handler replyTo) {
		// The message carries a serialized copy, so later changes to the caller's topic do not
		// reach the service.
		Message msg = TopicService.message(what, topic);
		if (replyTo != null)
			msg.replyTo = new Messenger(replyTo);
		try {
			// An unbound service is treated like a failed send: logged, never thrown to the
			// caller.
			if (service == null)
				throw new RemoteException("Serviço de tópicos não ligado");
			service.send(msg);
		} catch (RemoteException e) {
			Log.e(getClass().getSimpleName(), "Serviço de tópicos indisponível", e);
		}
	}
}
