/*
 * Acts as the hub between roles: bound clients send messages that handleMessage, running on the
 * main looper, turns into package-local broadcasts or query replies, while startService requests
 * carry adaptor class names that are loaded by reflection and started once each. Published topics
 * that carry an actual value are kept in last so later queries can be answered, and adaptors holds
 * every started adaptor until onDestroy stops them.
 */
package com.valriVik.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.valriVik.adaptor.AdaptorInterface;
import com.valriVik.annotation.EntryPoint;
import com.valriVik.parameters.LocationParams;
import com.valriVik.topic.Topic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serviço que publica os tópicos, responde às consultas e inicia os
 * adaptadores
 */
@EntryPoint
public class TopicService extends Service {

	public static final int MSG_PUBLISH = 1;
	public static final int MSG_QUERY = 2;
	public static final String TOPIC = "topic";
	public static final String ADAPTORS = "adaptors";
	private static final String TAG = "TopicService";

	// Último tópico com valor real, por "característica.localização"
	private final Map<String, Topic> last = new HashMap<>();

	// Adaptadores iniciados, por nome da classe
	private final Map<String, AdaptorInterface> adaptors = new HashMap<>();

	private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this::handleMessage));

	/**
	 * Função para criar uma mensagem com uma cópia do tópico, como entre
	 * processos
	 * 
	 * @param what tipo da mensagem
	 * @param topic tópico enviado
	 * @return mensagem
	 */
	public static Message message(final int what, final Topic topic) {
		// Writing the topic to a Parcel and reading it back gives the Bundle a deserialized copy,
		// so later changes to the caller's Topic do not reach the message; the data position must
		// be reset to 0 before reading.
		Parcel p = Parcel.obtain();
		p.writeSerializable(topic);
		p.setDataPosition(0);
		Bundle data = new Bundle();
		data.putSerializable(TOPIC, p.readSerializable());
		p.recycle();
		Message msg = Message.obtain(null, what);
		msg.setData(data);
		return msg;
	}

	/**
	 * Função para obter o tópico de uma mensagem
	 * 
	 * @param msg mensagem recebida
	 * @return tópico
	 */
	public static Topic topic(final Message msg) {
		return (Topic) msg.getData().getSerializable(TOPIC);
	}

	private boolean handleMessage(final Message msg) {
		Topic t = topic(msg);
		// Keys have the form feature.location, so a topic published to the any location produces
		// the wildcard key itself.
		String key = t.getFeature() + "." + t.getLocation();
		if (msg.what == MSG_PUBLISH) {
			String any = t.getFeature() + "." + LocationParams.LOCATION_ANY;
			sendBroadcast(new Intent("topic." + key).setPackage(getPackageName()).putExtra(TOPIC, t));
			// A topic for a specific location also reaches subscribers of the any location, while
			// a topic already published to any is broadcast only once.
			if (!key.equals(any))
				sendBroadcast(new Intent("topic." + any).setPackage(getPackageName()).putExtra(TOPIC, t));
			// Storing only topics with a non-null actual value, under both the exact and the any
			// key, means a publish that carries only a preferred value never replaces the last
			// reading.
			if (t.getActualValue() != null) {
				last.put(key, t);
				last.put(any, t);
			}
		} else if (msg.what == MSG_QUERY) {
			try {
				// With nothing stored, the query topic itself is echoed back, so querying
				// humidity.self before any humidity reading yields a null actual value.
				msg.replyTo.send(message(MSG_QUERY, last.getOrDefault(key, t)));
			} catch (RemoteException e) {
				Log.e(TAG, "Resposta não entregue: " + key, e);
			}
		}
		return true;
	}

	@Override
	public IBinder onBind(final Intent intent) {
		return messenger.getBinder();
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		ArrayList<String> names = intent.getStringArrayListExtra(ADAPTORS);
		// Names already in adaptors are skipped, so repeated requests start each adaptor once; a
		// name that fails to load or is not an AdaptorInterface is logged and not stored, so a
		// later request tries it again.
		if (names != null)
			for (String name : names)
				if (!adaptors.containsKey(name))
					try {
						AdaptorInterface adaptor = (AdaptorInterface) Class.forName(name).getDeclaredConstructor().newInstance();
						adaptors.put(name, adaptor);
						adaptor.start(this);
					} catch (ReflectiveOperationException | ClassCastException e) {
						Log.e(TAG, "Adaptador não carregado: " + name, e);
					}
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		// Every adaptor started by onStartCommand is stopped here before the service goes away.
		for (AdaptorInterface adaptor : adaptors.values())
			adaptor.stop();
		super.onDestroy();
	}
}
