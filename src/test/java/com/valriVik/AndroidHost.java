package com.valriVik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.valriVik.service.TopicService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Faz a parte do Android nos testes e no exemplo: cria o TopicService, liga o
 * seu binder e lhe entrega os pedidos de startService
 */
public class AndroidHost {

	public final Application app = RuntimeEnvironment.getApplication();
	public final TopicService service = Robolectric.setupService(TopicService.class);

	public AndroidHost() {
		// Robolectric does not bind services by itself. This hands every bindService for
		// TopicService this service's binder.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TopicService.class), service.onBind(null));
	}

	/**
	 * Função para entregar os pedidos de startService e executar o looper
	 * principal
	 */
	public void idle() {
		// Robolectric only records startService calls. Only those carrying an adaptor list are
		// passed to onStartCommand.
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;)
			if (i.hasExtra(TopicService.ADAPTORS))
				service.onStartCommand(i, 0, 0);
		// Runs queued main-looper work: binding callbacks, service messages, broadcasts and posted
		// tasks.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
